package app.zenlaza.utill;

import android.content.Context;
import android.content.SharedPreferences;

import app.zenlaza.models.ProductsModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The products picked for the order being built, kept as one Gson JSON list in their own
 * SharedPreferences file. Each read parses a fresh copy, so an edited model has to be written back
 * through addFavorite.
 */
public class ProductSharedPreference {

    private static final String PREFS_NAME = "PRODUCT_APP";
    private static final String FAVORITES = "Product_Favorite";

    private SharedPreferences preferences;
    private Gson gson = new Gson();

    public ProductSharedPreference(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private void saveFavorites(ArrayList<ProductsModel> favorites) {
        // commit() writes synchronously, so a read made right after this call sees the new list.
        preferences.edit().putString(FAVORITES, gson.toJson(favorites)).commit();
    }

    /**
     * Adds the product, or replaces in place the stored one with the same
     * prod_ProdCategoriedIds, so a quantity edit keeps the product at its position.
     */
    public void addFavorite(ProductsModel product) {
        ArrayList<ProductsModel> favorites = getFavorites();
        if (favorites == null) {
            favorites = new ArrayList<>();
        }
        for (int i = 0; i < favorites.size(); i++) {
            if (favorites.get(i).getProdProdCategoriedIds() != null
                    && favorites.get(i).getProdProdCategoriedIds().equals(product.getProdProdCategoriedIds())) {
                favorites.set(i, product);
                saveFavorites(favorites);
                return;
            }
        }
        favorites.add(product);
        saveFavorites(favorites);
    }

    /**
     * Appends the product without looking for one with the same id. Used to fill a list that was
     * just cleared, and by the single-product pick screen.
     */
    public void addFavorite1(ProductsModel product) {
        ArrayList<ProductsModel> favorites = getFavorites();
        if (favorites == null) {
            favorites = new ArrayList<>();
        }
        favorites.add(product);
        saveFavorites(favorites);
    }

    public void removeFavorite(int position) {
        ArrayList<ProductsModel> favorites = getFavorites();
        if (favorites != null) {
            favorites.remove(position);
            saveFavorites(favorites);
        }
    }

    /**
     * Returns null when nothing was stored since the last clear; the callers check for that.
     */
    public ArrayList<ProductsModel> getFavorites() {
        if (!preferences.contains(FAVORITES)) {
            return null;
        }
        return gson.fromJson(preferences.getString(FAVORITES, null), new TypeToken<ArrayList<ProductsModel>>() {
        }.getType());
    }

    public void clearSharedprefereces() {
        preferences.edit().remove(FAVORITES).commit();
    }
}
