/* Stand-in for com.yandex.mapkit.layers.ObjectEvent (Yandex MapKit, not served): tells that a layer object changed. */
package com.yandex.mapkit.layers;

public class ObjectEvent {
}
