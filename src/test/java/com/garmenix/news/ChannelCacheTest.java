package com.garmenix.news;

import android.support.design.widget.TabLayout;

import com.garmenix.AppTest;
import com.garmenix.R;
import com.garmenix.sp.DefaultDataSp;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Home shows the cached channel list before the bundled one, and the start refreshes the cache. */
public class ChannelCacheTest extends AppTest {

    @Test
    public void cachedListComesFirst() throws Exception {
        DefaultDataSp.setNewChannel("{\"code\":0,\"data\":{\"display\":[{\"name\":\"游戏\",\"uri\":\"game\",\"url\":\"/game/feed\"}],\"hidden\":[]}}");
        TabLayout tabs = startApp().findViewById(R.id.tab_channel);
        assertEquals(1, tabs.getTabCount());
        assertEquals("游戏", tabs.getTabAt(0).getText());
        assertTrue(DefaultDataSp.getNewChannelJson().contains("\"name\":\"推荐\""));
    }
}
