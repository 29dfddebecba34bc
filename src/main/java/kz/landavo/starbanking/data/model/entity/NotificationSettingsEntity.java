/*
 * Reduces a list of notification recipients to three on/off flags, for SMS, push and email.
 */
package kz.landavo.starbanking.data.model.entity;

import java.util.ArrayList;

import kz.landavo.starbanking.data.model.api.settings.NotifyRcpt;

public class NotificationSettingsEntity {

    public boolean isNotifySMS;

    public boolean isNotifyPush;

    public boolean isNotifyEmail;

    public NotificationSettingsEntity(ArrayList<NotifyRcpt> notifyRcpts) {
        for (NotifyRcpt notifyRcpt : notifyRcpts) {
            // A status of 1 turns the matching flag on and any other value turns it off.
            // Unrecognised types are skipped, and a type absent from the list leaves its flag
            // false. A later entry of the same type overwrites an earlier one.
            switch (notifyRcpt.getType()) {
                case "NOTIFY_SMS":
                    this.isNotifySMS = notifyRcpt.getStatus() == 1;
                    break;
                case "NOTIFY_SYSTEM":
                    this.isNotifyPush = notifyRcpt.getStatus() == 1;
                    break;
                case "NOTIFY_EMAIL":
                    this.isNotifyEmail = notifyRcpt.getStatus() == 1;
                    break;
            }
        }
    }
}
