/*
 * Round-trips one HistoryItem through HistoryStorage in the Robolectric runtime. Saving returns a
 * generated integer id, and reading that id back gives the same title and historyId. The full
 * listing then holds that single item, and deleting it succeeds once and afterwards reports false
 * and leaves the id unresolvable.
 */
package com.jalrodex.moku.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.jalrodex.moku.model.HistoryItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HistoryStorageTest {

    @Test
    public void savedItemIsReadBackAndDeletedOnce() {
        HistoryStorage storage = new HistoryStorage(RuntimeEnvironment.getApplication());
        HistoryItem item = new HistoryItem();
        item.historyId = "100001";
        item.title = "夏日海报";
        item.setTimeInMillis(0);

        Integer id = storage.saveHistoryItem(item);
        assertNotNull(id);
        HistoryItem read = storage.getHistoryItemById(id);
        assertEquals("夏日海报", read.title);
        assertEquals("100001", read.historyId);
        assertEquals(1, storage.getAllHistoryItems().size());

        // The second delete of the same item must return false, because nothing is left to remove;
        // so deleteHistoryItem reports whether it actually removed the item.
        assertTrue(storage.deleteHistoryItem(read));
        assertFalse(storage.deleteHistoryItem(read));
        assertNull(storage.getHistoryItemById(id));
    }
}
