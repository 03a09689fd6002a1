/*
 * Declares the six views of the notification settings screen that callers read, as final fields
 * set once in the constructor. The class is abstract: a subclass passes the inflated views in the
 * constructor's parameter order and supplies the binding methods ViewDataBinding requires. Only
 * the parameters stored here become reachable fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

/**
 * Views of the notification settings screen (activity_hp_notification_setting): the back button,
 * the "enable all" group with its title, subtitle and toggle, and the list of setting groups.
 * ToggleRecyclerItemBinding finds them in the inflated layout.
 */
public abstract class NotificationSettingBinding extends ViewDataBinding {
    @NonNull
    public final HPImageView backButton;

    /**
     * A constraint Group: changing its visibility changes that of every view it references, so
     * they can be shown or hidden together.
     */
    @NonNull
    public final Group enableAllGroupsGp;

    @NonNull
    public final HPTextView enableAllSubtitleHtv;

    @NonNull
    public final SwitchCompat enableAllToggle;

    @NonNull
    public final HPTextView enabledAllTitleHtv;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * super must run first, with _localFieldCount telling ViewDataBinding how many observable
     * fields to track. The view parameters are assigned only after it.
     */
    protected NotificationSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            HPImageView backButton, HPTextView headerText, Group enableAllGroupsGp,
            HPTextView enableAllSubtitleHtv, SwitchCompat enableAllToggle,
            HPTextView enabledAllTitleHtv, HPTextView titleText, RecyclerView recyclerView,
            HPTextView actionText, View separator, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.enableAllGroupsGp = enableAllGroupsGp;
        this.enableAllSubtitleHtv = enableAllSubtitleHtv;
        this.enableAllToggle = enableAllToggle;
        this.enabledAllTitleHtv = enabledAllTitleHtv;
        this.recyclerView = recyclerView;
    }
}
