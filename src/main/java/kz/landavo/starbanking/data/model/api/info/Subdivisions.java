/*
 * Wraps a Gson-read list of Division entries that the JSON carries under the key "all", with
 * equality and hashing based on that list.
 */
package kz.landavo.starbanking.data.model.api.info;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Subdivisions {

    @SerializedName("all")
    ArrayList<Division> subdivisions;

    public Subdivisions() {
    }

    /**
     * Prints the list through ArrayList.toString, which shows "null" when the list is absent.
     */
    @Override
    public String toString() {
        return "Subdivisions{" +
                "subdivisions=" + subdivisions +
                '}';
    }

    public ArrayList<Division> getSubdivisions() {
        return subdivisions;
    }

    public void setSubdivisions(ArrayList<Division> subdivisions) {
        this.subdivisions = subdivisions;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Subdivisions that = (Subdivisions) o;

        // Two instances match when both lists are null, or when both hold equal elements in the
        // same order.
        return subdivisions != null ? subdivisions.equals(that.subdivisions) : that.subdivisions == null;

    }

    @Override
    public int hashCode() {
        return subdivisions != null ? subdivisions.hashCode() : 0;
    }
}
