/*
 * Opens the FAQ from Me menu row 8 and checks its three levels. Category and question rows are
 * listed together, a tapped question shows its answer beneath it, and a tapped category hides its
 * questions.
 */
package com.garmenix.me;

import android.support.v7.widget.RecyclerView;

import com.garmenix.AppTest;
import com.garmenix.R;
import com.garmenix.main.MainActivity;
import com.garmenix.me.question.QuestionActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 28: the FAQ from the Me menu: categories, questions, and an answer on a tap. */
public class QuestionTest extends AppTest {

    @Test
    public void showsTheThreeLevels() throws Exception {
        MainActivity main = meTab();
        tapRow(main.findViewById(R.id.rcy_menu), 8);
        QuestionActivity faq = next(main, QuestionActivity.class);

        RecyclerView rows = faq.findViewById(R.id.rcy_content);
        // Eight rows at the start. Category 金币 and its two questions come first, followed by 提现
        // and the rest.
        assertEquals(8, rows.getAdapter().getItemCount());
        assertTrue(screen(faq).startsWith("返回\n常见问题\n金币\n怎样获得金币？\n金币怎样变成零钱？\n提现\n"));
        // Child 1 is the first question under the first category.
        rows.getChildAt(1).performClick();
        idle();
        assertTrue(screen(faq).contains("怎样获得金币？\n每阅读一篇文章"));
        // Child 0 is that category's header, and tapping it collapses the category.
        rows.getChildAt(0).performClick();
        idle();
        assertFalse(screen(faq).contains("怎样获得金币？"));
    }
}
