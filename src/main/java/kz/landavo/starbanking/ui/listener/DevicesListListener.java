/*
 * Callbacks for block, unblock and delete actions on a device, keyed by id.
 */
package kz.landavo.starbanking.ui.listener;

public interface DevicesListListener {

        void onBlockClicked(String id);

        void onUnblockClicked(String id);

        void onDeleteClicked(String id);
}
