// Stand-in for JEI's IIngredientListOverlay.
package mezz.jei.api.runtime;

import java.util.List;

import mezz.jei.api.ingredients.IIngredientType;

/**
 * Declares only this query; JEI's overlay also reports display, focus and the hovered ingredient.
 */
public interface IIngredientListOverlay {
    <T> List<T> getVisibleIngredients(IIngredientType<T> ingredientType);
}
