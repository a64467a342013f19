/*
 * Drives a RecyclerView of help topics that expand to show their descriptions. listState turns
 * each flat adapter position into a group index, child index and row type: type 1 is a child
 * description, type 2 a group header. Header holders get this adapter as their click listener.
 * onGroupClick then toggles the group through groupMapper, whose boolean[] state records which
 * groups are open. The onGroupExpanded and onGroupCollapsed callbacks refresh the header row and
 * insert or remove the child rows below it.
 */
package help.expandable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import checks.Checks;

import com.bravovik.remoteforrca.R;
import com.bravovik.remoteforrca.help.objs.ExpandedHelpItem;

import data.StreamHolder;

import groups.ExpandableGroup;
import groups.ListPosition;

import help.HelpDescriptionViewHolder;
import help.HelpHeaderViewHolder;
import help.HelpSectionAdapter;

import app.help.HelpItem;

import java.util.ArrayList;
import java.util.List;

import listeners.ListAdapter;
import listeners.OnGroupClickListener;

import viewholders.ChildViewHolder;
import viewholders.GroupViewHolder;

public abstract class ExpandableHelpAdapter
	extends RecyclerView.Adapter<RecyclerView.ViewHolder>
	implements OnGroupClickListener, ListAdapter {
	public final StreamHolder listState;
	public final StreamHolder groupMapper;

	public ExpandableHelpAdapter(ArrayList groups) {
		listState = new StreamHolder(groups);
		// This StreamHolder is built over listState with this adapter passed in, and onGroupClick
		// toggles groups through it.
		groupMapper = new StreamHolder(listState, this, 16);
	}

	@Override
	public final int getItemCount() {
		// The total row count is the sum of listState.itemCountAt over all groups, so it shrinks
		// and grows as groups collapse and expand.
		int groupCount = 0;
		for (int i = 0; i < ((List) listState.items).size(); i++) {
			groupCount += listState.itemCountAt(i);
		}
		return groupCount;
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The view types here must match the row types that getItemViewType returns from
		// listState; any other value throws.
		if (viewType == 1) {
			Checks.checkNotNullParameter(parent, "parent");
			View view =
				LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_expanded_help, parent, false);
			Checks.checkNotNullValue(view, "inflater.inflate(R.layou…nded_help, parent, false)");
			return new HelpDescriptionViewHolder(view);
		} else if (viewType == 2) {
			Checks.checkNotNullParameter(parent, "parent");
			View view =
				LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_expandable_help, parent, false);
			Checks.checkNotNullValue(view, "inflater.inflate(R.layou…able_help, parent, false)");
			HelpHeaderViewHolder headerViewHolder = new HelpHeaderViewHolder(view);
			// Routes header clicks into onGroupClick.
			headerViewHolder.listener = this;
			return headerViewHolder;
		}
		throw new IllegalArgumentException("viewType is not valid");
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
		ListPosition position = listState.positionAt(pos);
		ExpandableGroup group = (ExpandableGroup) ((List) listState.items).get(position.groupIndex);
		boolean showSeparator = true;
		if (position.type == 1) {
			ChildViewHolder childHolder = (ChildViewHolder) holder;
			int childIndex = position.childIndex;
			HelpDescriptionViewHolder descriptionHolder = (HelpDescriptionViewHolder) childHolder;
			Checks.checkNotNullParameter(descriptionHolder, "holder");
			Checks.checkNotNullParameter(group, "group");
			// Relies on the group being a HelpItem whose children are ExpandedHelpItem objects;
			// other types fail these casts.
			Object child = ((HelpItem) group).getItems().get(childIndex);
			Checks.checkNotNull(child);
			ExpandedHelpItem expandedHelpItem = (ExpandedHelpItem) child;
			descriptionHolder.descriptionText.setText(expandedHelpItem.getDescription());
			if (expandedHelpItem.getReadMoreTitle() != null) {
				String readMoreTitle = expandedHelpItem.getReadMoreTitle();
				Checks.checkNotNull(readMoreTitle);
				descriptionHolder.readMoreText.setText(readMoreTitle);
				// The group index is stored as the tag so the shared clickListener can tell which
				// topic's link was tapped. The cast to HelpSectionAdapter requires this adapter to
				// be that subclass.
				descriptionHolder.readMoreText.setTag(Integer.valueOf(position.groupIndex));
				descriptionHolder.readMoreText.setOnClickListener(((HelpSectionAdapter) this).clickListener);
				descriptionHolder.readMoreText.setVisibility(View.VISIBLE);
			} else {
				// Recycled holders may carry a previous item's link, so it is hidden explicitly
				// when there is no read-more title.
				descriptionHolder.readMoreText.setVisibility(View.GONE);
			}
		} else if (position.type == 2) {
			GroupViewHolder groupHolder = (GroupViewHolder) holder;
			HelpHeaderViewHolder headerHolder = (HelpHeaderViewHolder) groupHolder;
			Checks.checkNotNullParameter(headerHolder, "holder");
			Checks.checkNotNullParameter(group, "group");
			// The very first row gets no top separator.
			if (pos == 0) {
				showSeparator = false;
			}
			headerHolder.separatorTop.setVisibility(showSeparator ? 0 : 8);
			StreamHolder expandState = (StreamHolder) groupMapper.state;
			// The expand arrow points up (180 degrees) when the group's entry in the boolean[] is
			// true, and down otherwise.
			headerHolder.expandButton.setRotation(((boolean[]) expandState.state)[expandState.positionAt(pos).groupIndex] ? 180.0f : 0.0f);
			headerHolder.titleText.setText(((HelpItem) group).getItemTitle());
		}
	}

	@Override
	public final boolean onGroupClick(int flatPosition) {
		// Returns whatever toggleGroup reports for the clicked header's flat position.
		return groupMapper.toggleGroup(flatPosition);
	}

	@Override
	public final void onGroupExpanded(int positionStart, int itemCount) {
		// The header's arrow turns, then its children appear below it.
		notifyItemChanged(positionStart - 1);
		notifyItemRangeInserted(positionStart, itemCount);
	}

	@Override
	public final void onGroupCollapsed(int positionStart, int itemCount) {
		// As with expanding, the row just before the first child is the header, so its arrow is
		// refreshed before the children are removed.
		notifyItemChanged(positionStart - 1);
		notifyItemRangeRemoved(positionStart, itemCount);
	}

	@Override
	public final int getItemViewType(int pos) {
		return listState.positionAt(pos).type;
	}
}
