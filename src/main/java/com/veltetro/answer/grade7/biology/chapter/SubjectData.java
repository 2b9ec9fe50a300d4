package com.veltetro.answer.grade7.biology.chapter;

/**
 * One page of a chapter: the URL of its image and the label it is known by.
 */
public class SubjectData {

    final String imageUrl;
    final String label;

    public SubjectData(String imageUrl, String label) {
        this.imageUrl = imageUrl;
        this.label = label;
    }
}
