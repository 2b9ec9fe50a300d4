/*
 * Shows the chapter names from a string array resource in a ListView and, on a tap, starts the
 * activity class at the same index in a fixed class array. The order of the list and the order of
 * the array are the only link between a label and its screen, so the two must be changed together.
 */
package com.veltetro.answer.grade7.biology;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.veltetro.answer.grade7.biology.chapter.Chapter0;
import com.veltetro.answer.grade7.biology.chapter.Chapter1;
import com.veltetro.answer.grade7.biology.chapter.Chapter2;
import com.veltetro.answer.grade7.biology.chapter.Chapter3;
import com.veltetro.answer.grade7.biology.chapter.Chapter4;
import com.veltetro.answer.grade7.biology.chapter.Chapter5;
import com.veltetro.answer.grade7.biology.chapter.Chapter6;
import com.veltetro.answer.grade7.biology.chapter.Chapter7;
import com.veltetro.answer.grade7.biology.chapter.Chapter8;
import com.veltetro.answer.grade7.biology.chapter.Chapter9;
import com.veltetro.answer.grade7.biology.chapter.Chapter10;
import com.veltetro.answer.grade7.biology.chapter.Chapter11;
import com.veltetro.answer.grade7.biology.chapter.Chapter12;
import com.veltetro.answer.grade7.biology.chapter.Chapter13;
import com.veltetro.answer.grade7.biology.chapter.Chapter14;
import com.veltetro.answer.grade7.biology.chapter.Chapter15;
import com.veltetro.answer.grade7.biology.chapter.Chapter16;
import com.veltetro.answer.grade7.biology.chapter.Chapter20;
import com.veltetro.answer.grade7.biology.chapter.Chapter21;
import com.veltetro.answer.grade7.biology.chapter.Chapter25;
import com.veltetro.answer.grade7.biology.chapter.Chapter26;

/**
 * The start screen: lists the chapters, and a tap opens that chapter's screen.
 */
public class MainActivity extends AppCompatActivity {

    /** The chapter screens, in the order of R.array.chapters. */
    private static final Class<?>[] CHAPTERS = {
            Chapter0.class, Chapter1.class, Chapter2.class, Chapter3.class, Chapter4.class,
            Chapter5.class, Chapter6.class, Chapter7.class, Chapter8.class, Chapter9.class,
            Chapter10.class, Chapter11.class, Chapter12.class, Chapter13.class, Chapter14.class,
            Chapter15.class, Chapter16.class, Chapter20.class, Chapter21.class, Chapter25.class,
            Chapter26.class};

    /**
     * Builds the list each time the activity is created. The click listener reads CHAPTERS, which
     * is static and shared by every instance.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ListView chapterList = findViewById(R.id.chapter_list);
        // simple_list_item_1 shows each string as one text row, so adapter position i is the
        // string at index i of R.array.chapters.
        chapterList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.chapters)));
        chapterList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position indexes CHAPTERS directly. The class array skips numbers, so
                // position 17, the row "Chapter 20", starts Chapter20 and not Chapter17. If the
                // resource had more rows than the array's 21 entries, a tap on an extra row would
                // throw ArrayIndexOutOfBoundsException.
                startActivity(new Intent(MainActivity.this, CHAPTERS[position]));
            }
        });
    }
}
