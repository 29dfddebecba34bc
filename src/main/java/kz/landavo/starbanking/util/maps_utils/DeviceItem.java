/*
 * Declares an empty package-private class that holds no state and defines no behaviour.
 */
package kz.landavo.starbanking.util.maps_utils;

class DeviceItem {
}
