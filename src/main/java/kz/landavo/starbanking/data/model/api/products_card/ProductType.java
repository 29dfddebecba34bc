/*
 * Gson model of a card product group: a description, a system value and the products belonging to
 * it.
 */
package kz.landavo.starbanking.data.model.api.products_card;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kz.landavo.starbanking.data.model.entity.products.CardTypeEntity;

public class ProductType {

    @SerializedName("description")
    String mDescription;
    @CardTypeEntity.SYSTEM
    String mSystem;

    @SerializedName("products")
    ArrayList<Product> mProducts;

    public String getSystem() {
        return mSystem;
    }

    public void setSystem(String system) {
        mSystem = system;
        // Copies the system to every product already in the list, so it must run after mProducts
        // is set. A null list throws here, and products added later keep their own value.
        for (Product product : mProducts) {
            product.setSystem(system);
        }
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public ArrayList<Product> getProducts() {
        return mProducts;
    }

    public void setProducts(ArrayList<Product> products) {
        mProducts = products;
    }
}
