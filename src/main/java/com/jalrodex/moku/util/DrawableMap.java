/*
 * Resolves category icon file names such as ico_cat_food_f.png to drawable resource ids. A static
 * initializer fills two tables once when the class loads, and the shown code only reads them
 * afterwards. In the first table each _f and _n name has its own icon; in the second both names of
 * a category share one drawable. getNomalDrawableResId reads the first table and
 * getSelectDrawableResId the second, and both return R.drawable.cover_default for names they lack.
 */
package com.jalrodex.moku.util;

import com.jalrodex.moku.R;

import java.util.HashMap;

public class DrawableMap {
	/**
	 * Holds 15 _f/_n pairs, each name mapped to its own drawable; it has none of the best,
	 * customize, starbag, festival, guarantee, hotsale, overseas, recruit or drink names, so those
	 * fall back to cover_default in getNomalDrawableResId.
	 */
	static HashMap<String, Integer> sTemplateIcon = new HashMap<String, Integer>();
	/**
	 * Holds 24 pairs and contains every name in sTemplateIcon; both state names of a category map
	 * to the same mk_ drawable.
	 */
	static HashMap<String, Integer> sTemplateDrawable = new HashMap<String, Integer>();
	
	static {
		
		// Keys are exact, case-sensitive file names including .png, so ico_cat_clothing_f without
		// the extension is not found.
		sTemplateIcon.put("ico_cat_clothing_f.png", R.drawable.ico_cat_clothing_f);
		sTemplateIcon.put("ico_cat_clothing_n.png", R.drawable.ico_cat_clothing_n);
		
		sTemplateIcon.put("ico_cat_cosmetic_f.png", R.drawable.ico_cat_cosmetic_f);
		sTemplateIcon.put("ico_cat_cosmetic_n.png", R.drawable.ico_cat_cosmetic_n);
		
		sTemplateIcon.put("ico_cat_custm_f.png", R.drawable.ico_cat_custm_f);
		sTemplateIcon.put("ico_cat_custm_n.png", R.drawable.ico_cat_custm_n);
		
		sTemplateIcon.put("ico_cat_customized_f.png", R.drawable.ico_cat_customized_f);
		sTemplateIcon.put("ico_cat_customized_n.png", R.drawable.ico_cat_customized_n);
		
		sTemplateIcon.put("ico_cat_food_f.png", R.drawable.ico_cat_food_f);
		sTemplateIcon.put("ico_cat_food_n.png", R.drawable.ico_cat_food_n);
		
		// The old variants carry _old after the state letter, as in ico_cat_food_f_old.png, so
		// ico_cat_food_old_f.png would miss.
		sTemplateIcon.put("ico_cat_food_f_old.png", R.drawable.ico_cat_food_f_old);
		sTemplateIcon.put("ico_cat_food_n_old.png", R.drawable.ico_cat_food_n_old);
		
		sTemplateIcon.put("ico_cat_fresh_f.png", R.drawable.ico_cat_fresh_f);
		sTemplateIcon.put("ico_cat_fresh_n.png", R.drawable.ico_cat_fresh_n);
		
		sTemplateIcon.put("ico_cat_hcraft_f.png", R.drawable.ico_cat_hcraft_f);
		sTemplateIcon.put("ico_cat_hcraft_n.png", R.drawable.ico_cat_hcraft_n);
		
		sTemplateIcon.put("ico_cat_sale_f.png", R.drawable.ico_cat_sale_f);
		sTemplateIcon.put("ico_cat_sale_n.png", R.drawable.ico_cat_sale_n);
		
		sTemplateIcon.put("ico_cat_selfie_f.png", R.drawable.ico_cat_selfie_f);
		sTemplateIcon.put("ico_cat_selfie_n.png", R.drawable.ico_cat_selfie_n);
		
		
		sTemplateIcon.put("ico_cat_snack_f.png", R.drawable.ico_cat_snack_f);
		sTemplateIcon.put("ico_cat_snack_n.png", R.drawable.ico_cat_snack_n);
		
		sTemplateIcon.put("ico_cat_stylez_f.png", R.drawable.ico_cat_stylez_f);
		sTemplateIcon.put("ico_cat_stylez_n.png", R.drawable.ico_cat_stylez_n);
		
		sTemplateIcon.put("ico_cat_tonic_f.png", R.drawable.ico_cat_tonic_f);
		sTemplateIcon.put("ico_cat_tonic_n.png", R.drawable.ico_cat_tonic_n);
		
		sTemplateIcon.put("ico_cat_all_f.png", R.drawable.ico_cat_all_f);
		sTemplateIcon.put("ico_cat_all_n.png", R.drawable.ico_cat_all_n);
		
		// The pop pair is inserted n before f; insertion order has no effect on HashMap lookups.
		sTemplateIcon.put("ico_cat_pop_n.png", R.drawable.ico_cat_pop_n);
		sTemplateIcon.put("ico_cat_pop_f.png", R.drawable.ico_cat_pop_f);
		
		
		// selected put
		sTemplateDrawable.put("ico_cat_clothing_f.png", R.drawable.mk_cat_clothing);
		// Either state name resolves to the same drawable, so a caller gets one image whichever
		// variant name it holds.
		sTemplateDrawable.put("ico_cat_clothing_n.png", R.drawable.mk_cat_clothing);
		
		sTemplateDrawable.put("ico_cat_cosmetic_f.png", R.drawable.mk_cat_cosmetic);
		sTemplateDrawable.put("ico_cat_cosmetic_n.png", R.drawable.mk_cat_cosmetic);
		
		sTemplateDrawable.put("ico_cat_custm_f.png", R.drawable.mk_cat_custm);
		sTemplateDrawable.put("ico_cat_custm_n.png", R.drawable.mk_cat_custm);
		
		sTemplateDrawable.put("ico_cat_customized_f.png", R.drawable.mk_cat_customized);
		sTemplateDrawable.put("ico_cat_customized_n.png", R.drawable.mk_cat_customized);
		
		sTemplateDrawable.put("ico_cat_food_f.png", R.drawable.mk_cat_food);
		sTemplateDrawable.put("ico_cat_food_n.png", R.drawable.mk_cat_food);
		
		sTemplateDrawable.put("ico_cat_food_f_old.png", R.drawable.mk_cat_food_old);
		sTemplateDrawable.put("ico_cat_food_n_old.png", R.drawable.mk_cat_food_old);
		
		sTemplateDrawable.put("ico_cat_fresh_f.png", R.drawable.mk_cat_fresh);
		sTemplateDrawable.put("ico_cat_fresh_n.png", R.drawable.mk_cat_fresh);
		
		sTemplateDrawable.put("ico_cat_hcraft_f.png", R.drawable.mk_cat_hcraft);
		sTemplateDrawable.put("ico_cat_hcraft_n.png", R.drawable.mk_cat_hcraft);
		
		sTemplateDrawable.put("ico_cat_sale_f.png", R.drawable.mk_cat_sale);
		sTemplateDrawable.put("ico_cat_sale_n.png", R.drawable.mk_cat_sale);
		
		sTemplateDrawable.put("ico_cat_selfie_f.png", R.drawable.mk_cat_selfie);
		sTemplateDrawable.put("ico_cat_selfie_n.png", R.drawable.mk_cat_selfie);
		
		sTemplateDrawable.put("ico_cat_snack_f.png", R.drawable.mk_cat_snack);
		sTemplateDrawable.put("ico_cat_snack_n.png", R.drawable.mk_cat_snack);
		
		sTemplateDrawable.put("ico_cat_stylez_f.png", R.drawable.mk_cat_stylez);
		sTemplateDrawable.put("ico_cat_stylez_n.png", R.drawable.mk_cat_stylez);
		
		sTemplateDrawable.put("ico_cat_tonic_f.png", R.drawable.mk_cat_tonic);
		sTemplateDrawable.put("ico_cat_tonic_n.png", R.drawable.mk_cat_tonic);
		
		sTemplateDrawable.put("ico_cat_all_f.png", R.drawable.mk_cat_all);
		sTemplateDrawable.put("ico_cat_all_n.png", R.drawable.mk_cat_all);
		
		// The best names resolve to mk_cate_best, whose prefix differs from the other mk_cat_
		// resources.
		sTemplateDrawable.put("ico_cat_best_f.png", R.drawable.mk_cate_best);
		sTemplateDrawable.put("ico_cat_best_n.png", R.drawable.mk_cate_best);
		
		// customize and customized are separate keys resolving to different drawables,
		// mk_cat_customize and mk_cat_customized.
		sTemplateDrawable.put("ico_cat_customize_f.png", R.drawable.mk_cat_customize);
		sTemplateDrawable.put("ico_cat_customize_n.png", R.drawable.mk_cat_customize);
		
		// starbag names resolve to mk_cat_discount; key and resource names do not match.
		sTemplateDrawable.put("ico_cat_starbag_n.png", R.drawable.mk_cat_discount);
		sTemplateDrawable.put("ico_cat_starbag_f.png", R.drawable.mk_cat_discount);
		
		sTemplateDrawable.put("ico_cat_festival_f.png", R.drawable.mk_cat_festival);
		sTemplateDrawable.put("ico_cat_festival_n.png", R.drawable.mk_cat_festival);
		
		sTemplateDrawable.put("ico_cat_guarantee_f.png", R.drawable.mk_cat_guarantee);
		sTemplateDrawable.put("ico_cat_guarantee_n.png", R.drawable.mk_cat_guarantee);
		
		sTemplateDrawable.put("ico_cat_hotsale_f.png", R.drawable.mk_cat_hotsale);
		sTemplateDrawable.put("ico_cat_hotsale_n.png", R.drawable.mk_cat_hotsale);
		
		sTemplateDrawable.put("ico_cat_overseas_f.png", R.drawable.mk_cat_overseas);
		sTemplateDrawable.put("ico_cat_overseas_n.png", R.drawable.mk_cat_overseas);
		
		sTemplateDrawable.put("ico_cat_recruit_f.png", R.drawable.mk_cat_recruit);
		sTemplateDrawable.put("ico_cat_recruit_n.png", R.drawable.mk_cat_recruit);
		
		// Like the icon table, pop is inserted n before f.
		sTemplateDrawable.put("ico_cat_pop_n.png", R.drawable.mk_cat_pop);
		sTemplateDrawable.put("ico_cat_pop_f.png", R.drawable.mk_cat_pop);
		
		sTemplateDrawable.put("ico_cat_drink_n.png", R.drawable.mk_cat_drink);
		sTemplateDrawable.put("ico_cat_drink_f.png", R.drawable.mk_cat_drink);
	}
	
	
	/**
	 * Example: ico_cat_food_n.png gives ico_cat_food_n, while ico_cat_drink_n.png is not in
	 * sTemplateIcon and gives cover_default; a null name also finds no entry and falls back.
	 */
	public static int getNomalDrawableResId(String name) {
		Integer resId = sTemplateIcon.get(name);
		// Unboxing happens only after the null check, so a missing key never throws when converted
		// to int.
		return resId == null ? R.drawable.cover_default : resId;
	}
	
	/**
	 * Same lookup against sTemplateDrawable; e.g. ico_cat_drink_f.png and ico_cat_drink_n.png both
	 * give mk_cat_drink, and an unknown name gives cover_default.
	 */
	public static int getSelectDrawableResId(String name) {
		Integer resId = sTemplateDrawable.get(name);
		return resId == null ? R.drawable.cover_default : resId;
	}
}
