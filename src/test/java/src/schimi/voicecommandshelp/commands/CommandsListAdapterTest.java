/*
 * Checks that a list row hides an empty tip and that a recycled row view is fully rebound, so a
 * tip hidden for one command does not stay hidden for the next.
 */
package src.schimi.voicecommandshelp.commands;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import src.schimi.voicecommandshelp.R;

@RunWith(RobolectricTestRunner.class)
public class CommandsListAdapterTest {

    @Test
    public void emptyTipHidesAndReusedRowShowsItsOwnTip() {
        Context context = RuntimeEnvironment.getApplication();
        CommandsListAdapter adapter = new CommandsListAdapter(context, CommandType.DEVICE);
        adapter.setImageWidth(200);
        ListView parent = new ListView(context);
        String[] tips = CommandType.DEVICE.getTips(context);

        View row = adapter.getView(1, null, parent);
        TextView tip = (TextView) row.findViewById(R.id.tipps);
        // Guards the fixture: entry 1 of the device tips must really be empty for the visibility
        // check to mean anything.
        assertEquals("", tips[1]);
        assertEquals(View.GONE, tip.getVisibility());

        // Passing the old row as the recycled view makes the adapter rebind it, and tip still
        // points into that same view, so its state now reflects position 2.
        adapter.getView(2, row, parent);
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals(tips[2], tip.getText().toString());
    }
}
