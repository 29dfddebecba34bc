/*
 * Stand-in for com.yandex.mapkit.map.ClusterizedPlacemarkCollection (Yandex MapKit, not served). After
 * clusterPlacemarks, at each whole zoom level up to minZoom, placemarks closer than clusterRadius (dp) to the first
 * one of a group join that group; a group of two or more is drawn as a Cluster, which the ClusterListener is given
 * to style. Above minZoom every placemark is drawn on its own. Groups are made again when the zoom level changes.
 */
package com.yandex.mapkit.map;

import androidx.annotation.NonNull;

import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.image.ImageProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Each added placemark is regrouped here at once, while MapKit clusters changed placemarks only
 * when clusterPlacemarks is called again.
 */
public class ClusterizedPlacemarkCollection extends MapObject {
    private final ClusterListener clusterListener;
    private final List<PlacemarkMapObject> placemarks = new ArrayList<>();
    private boolean clustered;
    private double clusterRadius;
    private int minZoom;
    private int clusteredZoom;
    final List<PlacemarkMapObject> singles = new ArrayList<>();
    final List<Cluster> clusters = new ArrayList<>();

    ClusterizedPlacemarkCollection(Map map, ClusterListener clusterListener) {
        super(map);
        this.clusterListener = clusterListener;
    }

    @NonNull
    public PlacemarkMapObject addPlacemark(@NonNull Point point, @NonNull ImageProvider image, @NonNull IconStyle style) {
        PlacemarkMapObject placemark = new PlacemarkMapObject(map, point);
        placemark.setIcon(image, style);
        placemarks.add(placemark);
        if (clustered) {
            regroup();
        } else {
            singles.add(placemark);
            map.changed();
        }
        return placemark;
    }

    public void clusterPlacemarks(double clusterRadius, int minZoom) {
        this.clusterRadius = clusterRadius;
        this.minZoom = minZoom;
        clustered = true;
        regroup();
    }

    void cameraChanged() {
        if (clustered && zoomLevel() != clusteredZoom) {
            regroup();
        }
    }

    private int zoomLevel() {
        return (int) Math.floor(map.getCameraPosition().getZoom());
    }

    private void regroup() {
        clusteredZoom = zoomLevel();
        singles.clear();
        clusters.clear();
        List<List<PlacemarkMapObject>> groups = new ArrayList<>();
        List<double[]> seeds = new ArrayList<>();
        double size = map.window.worldSize(clusteredZoom);
        double radius = clusterRadius * map.window.density;
        for (PlacemarkMapObject placemark : placemarks) {
            double[] xy = MapWindow.project(placemark.getGeometry(), size);
            int group = -1;
            if (clusteredZoom <= minZoom) {
                for (int i = 0; i < seeds.size() && group < 0; i++) {
                    if (Math.hypot(seeds.get(i)[0] - xy[0], seeds.get(i)[1] - xy[1]) < radius) {
                        group = i;
                    }
                }
            }
            if (group < 0) {
                groups.add(new ArrayList<>());
                seeds.add(xy);
                group = groups.size() - 1;
            }
            groups.get(group).add(placemark);
        }
        List<Cluster> formed = new ArrayList<>();
        for (List<PlacemarkMapObject> group : groups) {
            if (group.size() == 1) {
                singles.add(group.get(0));
                continue;
            }
            double latitude = 0;
            double longitude = 0;
            for (PlacemarkMapObject placemark : group) {
                latitude += placemark.getGeometry().getLatitude() / group.size();
                longitude += placemark.getGeometry().getLongitude() / group.size();
            }
            formed.add(new Cluster(group, new PlacemarkMapObject(map, new Point(latitude, longitude))));
        }
        clusters.addAll(formed);
        for (Cluster cluster : formed) {
            clusterListener.onClusterAdded(cluster);
        }
        map.changed();
    }
}
