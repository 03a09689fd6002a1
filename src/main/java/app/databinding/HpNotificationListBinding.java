package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for activity_hp_notification, the notification page: the mapper's name for
 * NotificationListBinding, which holds the page's views.
 */
public class HpNotificationListBinding extends NotificationListBinding {

    public HpNotificationListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
