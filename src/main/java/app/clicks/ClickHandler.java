package app.clicks;

import android.view.View;

import app.slideshow.recycler.SelectableAdapter;
import app.strip.StripAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * INTERIM stand-in for app/clicks/ClickHandler.kt while that file is left out (issue 11 brings it
 * in and deletes this file). Only kinds 12 to 15 (the slideshow screens), 5 (a row of a SelectableAdapter
 * was tapped) and 22 (a search result row, as StripAdapter mode 0 sets it up) are here; and the remote
 * screen's kinds: 20 a key view (its tag) to the key handler, 21 a remote thumbnail to the picker.
 */
public final class ClickHandler implements Function1<View, Unit>, View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(View view) {
        if (kind >= 12 && kind <= 15) {
            slideshow(view);
            return Unit.INSTANCE;
        }
        if (kind == 20) {
            ((Function1<String, ?>) target).invoke(view.getTag().toString());
            return Unit.INSTANCE;
        }
        if (kind == 21) {
            app.remotes.RemoteListAdapter adapter = (app.remotes.RemoteListAdapter) target;
            if (view.getTag() instanceof Integer) {
                remotes.ImageSource source = adapter.items.get((Integer) view.getTag());
                byte[] bytes = adapter.getThumbnails().get(source.getId());
                if (bytes != null && adapter.getListener() != null) {
                    adapter.getListener().onImageClicked(source, bytes);
                }
            }
            return Unit.INSTANCE;
        }
        if (kind == 22) {
            StripAdapter adapter = (StripAdapter) target;
            // The tag must be an Int position; any other tag throws a ClassCastException.
            Object item = adapter.items.get((Integer) view.getTag());
            ((Function1) adapter.getCallback()).invoke(item);
            return Unit.INSTANCE;
        }
        if (kind == 4) {
            // The IR-input dialog's button: its OK callback, then the dialog goes.
            app.dialogs.CentralIrInputDialog dialog = (app.dialogs.CentralIrInputDialog) target;
            if (dialog.getOnClose() != null) dialog.getOnClose().invoke(dialog);
            dialog.dismiss();
            return Unit.INSTANCE;
        }
        if (kind == 17) {
            readMore((help.HelpSectionAdapter) target, view);
            return Unit.INSTANCE;
        }
        if (kind == 18) {
            // The store search for phone IR transmitters (the dongle of the IR-dongle page).
            try {
                ((androidx.fragment.app.Fragment) target).startActivity(new android.content.Intent("android.intent.action.VIEW", android.net.Uri.parse("https://aliexpress.com/wholesale?&SearchText=phone+infrared+transmitter")));
            } catch (Exception e) {
                System.out.println(e);
            }
            return Unit.INSTANCE;
        }
        if (kind == 19) {
            // The smart-TV page's connect: the instructions for connecting over Wi-Fi.
            androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) target;
            android.content.Intent intent = new android.content.Intent(fragment.requireContext(), com.bravovik.remoteforrca.instructionsnew.InstructionsActivityNew.class);
            intent.putExtra("instructional_bundle", new app.instructions.InstructionsBundle(fragment.getString(com.bravovik.remoteforrca.R.string.smart_instructions_title), fragment.getString(com.bravovik.remoteforrca.R.string.smart_instructions_top), fragment.getString(com.bravovik.remoteforrca.R.string.smart_instructions_bottom), null));
            intent.putExtra("previous_activity", app.instructions.InstructionsSource.FROM_LEARN_MORE);
            fragment.startActivity(intent);
            return Unit.INSTANCE;
        }
        if (kind == 8 || kind == 16 || kind == 23) {
            onTabClick(view);
            return Unit.INSTANCE;
        }
        if (kind == 11) {
            // A media grid item: the border moves to it and the preview shows (and casts) it.
            app.media.preview.MediaGridAdapter grid = (app.media.preview.MediaGridAdapter) target;
            int position = (Integer) view.getTag();
            Integer current = grid.getSelectedPosition();
            if (current == null || current != position) {
                grid.setPreviousPosition(current);
                grid.setSelectedPosition(position);
                grid.notifyDataSetChanged();
                if (grid.getListener() != null) {
                    ((app.media.preview.CastMediaPreviewFragment) grid.getListener()).showPreview(view.getContext(), grid.getItems().get(position));
                }
            }
            return Unit.INSTANCE;
        }
        if (kind != 5) throw new UnsupportedOperationException("kind " + kind);
        SelectableAdapter adapter = (SelectableAdapter) target;
        Object tag = view.getTag();
        if (tag instanceof String) {
            String s = (String) tag;
            int position = Integer.parseInt(s.substring(0, s.lastIndexOf("_")));
            if (adapter.getListener() != null) {
                try {
                    adapter.getListener().submit(adapter.getItems().get(position));
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            // The list closes once a row is picked.
            anim.AnimUtils.fadeOut(0, 3, 0L, adapter.getFactory().getRV(), null);
        }
        return Unit.INSTANCE;
    }

    /** The touch pad, Apps and External TV kinds: 8 an app row, 16 the TV brand list, 23 a strip item. */
    private void onTabClick(View view) {
        if (kind == 8) {
            app.ui.appselection.AppsAdapter adapter = (app.ui.appselection.AppsAdapter) target;
            // The tag is "<position>_<name>".
            String[] parts = view.getTag().toString().split("_");
            app.list.GenericListItem item = adapter.getItems().get(Integer.parseInt(parts[0]));
            if (adapter.getListener() != null) {
                adapter.getListener().onAppClicked(parts[1], item);
            }
        } else if (kind == 23) {
            app.strip.StripAdapter adapter = (app.strip.StripAdapter) target;
            int position = (Integer) view.getTag();
            Object item = adapter.items.get(position);
            kotlin.jvm.functions.Function2 onItemClick = (kotlin.jvm.functions.Function2) adapter.getCallback();
            if (onItemClick != null) {
                onItemClick.invoke(item, position);
            }
        } else {
            TvBrandList.open((app.listitem.ExternalTvFragment) target);
        }
    }

    @Override
    public void onClick(View view) {
        invoke(view);
    }

    /** Kind 17: a help topic's read-more opens its instructions. */
    private static void readMore(help.HelpSectionAdapter adapter, View view) {
        Object tag = view.getTag();
        if (!(tag instanceof Integer)) return;
        Object item = ((java.util.List) adapter.getSource().items).get((Integer) tag);
        if (item instanceof com.bravovik.remoteforrca.help.objs.DBHelpItem && adapter.getListener() != null) {
            com.bravovik.remoteforrca.help.objs.DBHelpItem helpItem = (com.bravovik.remoteforrca.help.objs.DBHelpItem) item;
            android.app.Activity activity = (com.bravovik.remoteforrca.help.HelpSelectionActivity) adapter.getListener();
            android.content.Intent intent = new android.content.Intent(activity, com.bravovik.remoteforrca.instructionsnew.InstructionsActivityNew.class);
            intent.putExtra("instructional_bundle", new app.instructions.InstructionsBundle(helpItem.navigation_title, helpItem.top_instructions, helpItem.bottom_instructions, helpItem.youtube_video_id));
            intent.putExtra("previous_activity", app.instructions.InstructionsSource.FROM_HELP_SELECTION);
            activity.startActivity(intent);
        }
    }

    /**
     * Kinds 12 to 15, the slideshow screens': 12 closes the built slideshow, 13 is the settings'
     * back (an open dialog first), 14 a music row (download, or choose a downloaded track), 15 a
     * resolution row.
     */
    private void slideshow(View view) {
        if (kind == 12) {
            ((app.slideshow.CastSlideshowFragment) target).handleCloseClick();
        } else if (kind == 13) {
            app.slideshow.settings.SlideshowSettingsFragment fragment = (app.slideshow.settings.SlideshowSettingsFragment) target;
            ui.Completion dialog = fragment.getDialogTracker().findOpenDialog();
            if (dialog != null) {
                dialog.dismiss();
            } else if (fragment.getActivity() != null) {
                fragment.getActivity().getSupportFragmentManager().popBackStack();
            }
        } else if (kind == 14) {
            app.adapter.DeviceListOwner owner = (app.adapter.DeviceListOwner) target;
            Object tag = view.getTag();
            // The flag blocks a second click while this one is handled.
            if (!(tag instanceof Integer) || !owner.isClickEnabled() || owner.getHost() == null) return;
            int position = (Integer) tag;
            ui.Completion dialog = ((app.progress.PlayerController) owner.getHost()).findOpenDialog();
            androidx.recyclerview.widget.RecyclerView list = dialog == null ? null : ((app.bindings.BottomChoiceBinding) dialog.getBinding()).recyclerView;
            if (list == null) return;
            androidx.recyclerview.widget.RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            if (!(holder instanceof app.adapter.ItemViewHolder)) return;
            owner.setClickEnabled(false);
            app.slideshow.music.SlideshowMusicTrack track = (app.slideshow.music.SlideshowMusicTrack) owner.getItems().get(position);
            app.slideshow.music.MusicTrackItemView trackView = ((app.adapter.ItemViewHolder) holder).trackView;
            app.slideshow.music.MusicTrackAction currAction = trackView.getCurrAction();
            // A track offering a download starts downloading and is not chosen; one that is
            // downloading only releases the lock.
            if (currAction == app.slideshow.music.MusicTrackAction.DOWNLOAD) {
                trackView.updateAction(app.slideshow.music.MusicTrackAction.CANCEL_DOWNLOAD);
                owner.startDownload(trackView, track);
                owner.downloadingPositions.add(position);
                owner.setClickEnabled(true);
                return;
            }
            if (currAction == app.slideshow.music.MusicTrackAction.CANCEL_DOWNLOAD) {
                owner.setClickEnabled(true);
                return;
            }
            owner.selectTrack(position, list);
        } else {
            app.slideshow.options.SettingsAdapter adapter = (app.slideshow.options.SettingsAdapter) target;
            Object tag = view.getTag();
            if (!(tag instanceof Integer) || adapter.clickHandler == null) return;
            settings.SlideshowSettingsState option = (settings.SlideshowSettingsState) adapter.getItems().get((Integer) tag);
            app.slideshow.settings.SlideshowSettingsFragment fragment = (app.slideshow.settings.SlideshowSettingsFragment) adapter.clickHandler.callbacks;
            ui.Completion dialog = fragment.getDialogTracker().findOpenDialog();
            // The dialog closes before the option is reported.
            if (dialog != null) {
                dialog.dismiss(true);
            }
            fragment.onOptionSelected(option);
        }
    }
}
