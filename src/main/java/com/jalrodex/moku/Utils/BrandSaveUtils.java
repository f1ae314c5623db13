package com.jalrodex.moku.Utils;

import com.jalrodex.moku.activity.MainActivity;
import com.jalrodex.moku.bean.BuildBrandSave;

import java.util.List;

/**
 * 本地保存的词条草稿 (BuildBrandSave rows of the app's database), keyed by their count.
 */
public class BrandSaveUtils {
    public static List<BuildBrandSave> getAll() {
        return MainActivity.database.findAll(BuildBrandSave.class);
    }

    public static List<BuildBrandSave> getBrandSaves() {
        return getAll();
    }

    public static void deleteBrandSave(int count) {
        MainActivity.database.deleteById(BuildBrandSave.class, count);
    }

    /** The first save of a draft gives it its count; later saves overwrite that row. */
    public static void saveBrandSave(BuildBrandSave save) {
        if (save.getCount() == 0) {
            MainActivity.database.save(save);
        } else {
            MainActivity.database.update(save);
        }
    }
}
