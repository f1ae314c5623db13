package com.jalrodex.moku.template;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalrodex.moku.util.Ln;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * Reads an unzipped template folder:
 * <pre>
 * &lt;name&gt;/User/config.json        UserConfig: name, title, theme, thumbnails_s, pageInfo[{guide, items[MatItemDetail]}]
 * &lt;name&gt;/User/UserImage/          the pictures the image items name in imageInfo.src
 * &lt;name&gt;/Model/config.json       Config: theme[{face, thumbnails, color}], pageStyle{page_01: {guide, items}}, text[]
 * &lt;name&gt;/Model/ModelImage/        the theme faces and thumbnails
 * </pre>
 */
public class TemplateParser {

    static final String CONFIG_FILE = "config.json";

    /**
     * The template in the folder dir, or null when its files are missing or unreadable.
     */
    public static UserConfig parserTemplate(String dir) {
        File folder = new File(dir);
        try {
            Gson gson = new Gson();
            UserConfig user = read(gson, new File(folder, "User/" + CONFIG_FILE), UserConfig.class);
            Config model = read(gson, new File(folder, "Model/" + CONFIG_FILE), Config.class);
            if (user == null || model == null || model.getTheme() == null || model.getTheme().isEmpty()) {
                return null;
            }
            user.setModel(folder.getName());
            if (user.getName() == null) {
                user.setName(folder.getName());
            }
            if (user.getTheme() < 0 || user.getTheme() >= model.getTheme().size()) {
                user.setTheme(0);
            }
            user.setConfig(model);
            return user;
        } catch (Exception e) {
            Ln.e("parserTemplate %s: %s", dir, e);
            return null;
        }
    }

    /**
     * A new page made from the page style named pageName, or an empty page when there is none.
     */
    public static UserConfig.PageInfo parsePageInfo(String pageName, JsonObject pageStyles) {
        UserConfig.PageInfo info = null;
        if (pageStyles != null && pageStyles.has(pageName)) {
            info = new Gson().fromJson(pageStyles.get(pageName), UserConfig.PageInfo.class);
        }
        return info != null ? info : new UserConfig.PageInfo();
    }

    private static <T> T read(Gson gson, File file, Class<T> type) throws Exception {
        if (!file.isFile()) {
            return null;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), "UTF-8")) {
            return gson.fromJson(reader, type);
        }
    }
}
