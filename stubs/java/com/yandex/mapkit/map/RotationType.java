/* Stand-in for com.yandex.mapkit.map.RotationType (Yandex MapKit, not served): whether an icon turns with its direction. */
package com.yandex.mapkit.map;

public enum RotationType { NO_ROTATION, ROTATE }
