/*
 * Checks that the start screen lists 21 chapter labels and that a tap on one starts the matching
 * chapter activity.
 */
package com.veltetro.answer.grade7.biology;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void tappingAChapterLabelStartsThatChapter() {
        MainActivity main = Device.launch();
        ListView list = main.findViewById(R.id.chapter_list);
        assertEquals(21, list.getCount());
        assertEquals("Chapter 20", list.getItemAtPosition(17));

        // The row view is passed as null, since MainActivity's listener uses only the position;
        // position 17 maps to Chapter20.
        list.performItemClick(null, 17, 17);

        assertEquals("com.veltetro.answer.grade7.biology.chapter.Chapter20",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
