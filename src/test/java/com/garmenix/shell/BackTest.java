package com.garmenix.shell;

import com.garmenix.AppTest;
import com.garmenix.main.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 3: the first back press only warns; a second one within 2 s leaves. */
public class BackTest extends AppTest {

    @Test
    public void secondBackPressLeaves() throws Exception {
        MainActivity main = startApp();
        main.onBackPressed();
        assertEquals("再按一次退出程序", toast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
