/*
 * Two separate checks. The first builds a one-item MultiItemAdapter and puts two delegates, for
 * view types 0 and 1, straight into its delegate map. It then checks that binding position 0 calls
 * only the delegate of that position's view type, and that a long click with only an item click
 * listener set returns false. The second runs OfflineSignals on an in-memory SQLite table and
 * counts failed requests.
 */
package com.galvodex.powerfultool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.SparseArray;
import android.widget.FrameLayout;
import app.signal.OfflineSignals;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import recycler.ItemDelegate;
import recycler.ItemLongClickWrapper;
import recycler.MultiItemAdapter;
import recycler.ViewHolder;

/** Library pieces the screens share: the multi-type adapter's delegates and clicks, the offline signal statistics. */
@RunWith(RobolectricTestRunner.class)
public class FragmentRulesTest {
    @Test
    @SuppressWarnings("unchecked")
    public void adapterBindsWithTheDelegateOfItsViewTypeAndTakesAnyLongClickListener() {
        MultiItemAdapter<String> adapter = new MultiItemAdapter<>(List.of("a"));
        List<Integer> bound = new ArrayList<>();
        // The map is reached through getDelegates().getValue() and filled in place, so the adapter
        // sees the delegates with no setter.
        SparseArray<ItemDelegate<String>> delegates = (SparseArray<ItemDelegate<String>>) adapter.getDelegates().getValue();
        int[] layouts = {R.layout.item_language, R.layout.item_profile};
        for (int key = 0; key < 2; key++) {
            // A final copy of key for the anonymous class, since the loop variable changes.
            int type = key;
            delegates.put(key, new ItemDelegate<String>() {
                @Override public int getItemLayoutRes() { return layouts[type]; }
                // Every delegate accepts every item, so only the view type decides which one
                // binds.
                @Override public boolean isForItem(String item, int position) { return true; }
                @Override public void convert(ViewHolder holder, String item, int position) { bound.add(type); }
            });
        }
        ViewHolder holder = (ViewHolder) adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        assertEquals(List.of(adapter.getItemViewType(0)), bound);

        adapter.setOnItemClickListener((v, h, position) -> { });
        // Only an item click listener is set, so the long-click wrapper reports the long click as
        // not consumed.
        assertFalse(new ItemLongClickWrapper(adapter, holder).onLongClick(holder.getConvertView()));
    }

    @Test
    public void statisticsCountFailedRequestsOnly() {
        // A null path gives an in-memory database that lasts only while it is open.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE offline_signal_statistics (statistic_name TEXT, value INTEGER)");
        OfflineSignals.insertStatistic(db, "failed_requests", 0);
        OfflineSignals.insertStatistic(db, "completed_requests", 0);
        // Of the three calls, only the one with true as the first argument adds to
        // failed_requests, taking it from 0 to 1.
        OfflineSignals.updateRequestStatistics(db, false, true);
        OfflineSignals.updateRequestStatistics(db, false, true);
        OfflineSignals.updateRequestStatistics(db, true, true);
        Cursor c = db.rawQuery("SELECT value FROM offline_signal_statistics WHERE statistic_name = ?", new String[] {"failed_requests"});
        c.moveToFirst();
        assertEquals(1, c.getInt(0));
        c.close();
    }
}
