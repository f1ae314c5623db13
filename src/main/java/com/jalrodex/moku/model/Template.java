/*
 * Template catalog made of a version string, a flat list of template items and a list of
 * categories, each grouping its own items. Categories keep icon file names as strings and resolve
 * them lazily into drawable resource ids through DrawableMap. Each resolved id is cached in an int
 * field, so a later call skips the lookup once the cached id is positive. Template items carry
 * display text, preview image paths, a download string and a download progress that starts at -1.
 */
package com.jalrodex.moku.model;

import com.jalrodex.moku.R;
import com.jalrodex.moku.util.DrawableMap;

import java.io.Serializable;
import java.util.List;

public class Template {

	private String ver;
	private List<TemplateItem> allTemplateItems;
	private List<TemplateTypeItem> templateTypes;

	public String getVer() {
		return ver;
	}

	public void setVer(String ver) {
		this.ver = ver;
	}

	/**
	 * Returns the same list reference stored by setTemplateTypes; no copy is made.
	 */
	public List<TemplateTypeItem> getTemplateList() {
		return templateTypes;
	}

	public void setTemplateTypes(List<TemplateTypeItem> templates) {
		templateTypes = templates;
	}
	public List<TemplateItem> getAllTemplateItems() {
		return allTemplateItems;
	}

	public void setAllTemplateItems(List<TemplateItem> allTemplateItems) {
		this.allTemplateItems = allTemplateItems;
	}

	
	/**
	 * A single shared, non-final instance, so changes made to it, such as setTemplateItems, are
	 * seen by every caller.
	 */
	public static TemplateTypeItem sItemAllTemplate = new TemplateTypeItem();;
	// "全部"分类在本地生成
	static {
		sItemAllTemplate.setName("全部");
		// Names are stored as given; getIcon_normal, getIcon_selected and getStateListDrawable
		// lowercase them before the DrawableMap lookup.
		sItemAllTemplate.setIcon_normal("ico_cat_all_n.png");
		sItemAllTemplate.setIcon_selected("ico_cat_all_f.png");
	}

	/**
	 * Category entry. The name and icon file names default to empty strings, so the toLowerCase
	 * calls in the icon getters work unless a setter passes null.
	 */
	public static class TemplateTypeItem {
		private String name = "";
		private String icon_normal = "";
		private String icon_selected = "";
		private List<TemplateItem> templateItems;

		/**
		 * Cached drawable ids; the default 0, or any non-positive value, means not resolved yet.
		 */
		private int normalId;
		private int selectedId;
		private int selectableId;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		/**
		 * On first use, looks up the lowercased icon_selected in the same getNomalDrawableResId
		 * map that the normal icon uses. A null result falls back to R.drawable.cover_default, and
		 * the id is then kept in selectedId.
		 */
		public int getIcon_selected() {
			if (selectedId <= 0) {
				Integer selectId = DrawableMap
						.getNomalDrawableResId(icon_selected.toLowerCase());
				selectedId = selectId == null ? R.drawable.cover_default
						: selectId;
			}
			return selectedId;
		}

		/**
		 * The parameter holds a file name string and shadows the int field selectedId, which this
		 * setter leaves unchanged, so an id already resolved stays in use.
		 */
		public void setIcon_selected(String selectedId) {
			icon_selected = selectedId;
		}

		/**
		 * Same lazy lookup for icon_normal; e.g. "ICO_X.png" is looked up as "ico_x.png", and a
		 * null result gives R.drawable.ico_cat_all_n.
		 */
		public int getIcon_normal() {
			if (normalId <= 0) {
				Integer id = DrawableMap.getNomalDrawableResId(icon_normal
						.toLowerCase());
				normalId = id == null ? R.drawable.ico_cat_all_n : id;
			}
			return normalId;
		}

		public void setIcon_normal(String icon_normal) {
			this.icon_normal = icon_normal;
		}

		/**
		 * Looks up a selector drawable by the lowercased normal icon name, with no fallback; a
		 * non-positive result is not treated as cached, so the next call looks it up again.
		 */
		public int getStateListDrawable() {
			if (selectableId <= 0) {
				selectableId = DrawableMap
						.getSelectDrawableResId(icon_normal.toLowerCase());
			}

			return selectableId;
		}

		public List<TemplateItem> getTemplateItems() {
			return templateItems;
		}

		public void setTemplateItems(List<TemplateItem> items) {
			templateItems = items;
		}

	}

	/**
	 * Serializable template entry whose fields are strings, ints and a list of strings.
	 */
	public static class TemplateItem implements Serializable {
		private String name;
		private String desc;
		private int isPreload;
		private String thumbnails_r;
		private List<String> showImage;
		private String download;
		private String templateName;
		
		/**
		 * -1 is the value before any progress is set; setDownload_progress stores whatever it is
		 * given, with no range check.
		 */
		private int download_progress = -1;
		
		public int getDownload_progress() {
			return download_progress;
		}

		public void setDownload_progress(int download_progress) {
			this.download_progress = download_progress;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getDesc() {
			return desc;
		}

		public void setDesc(String desc) {
			this.desc = desc;
		}

		public int getIsPreload() {
			return isPreload;
		}

		public void setIsPreload(int isPreload) {
			this.isPreload = isPreload;
		}

		public String getThumbnails_r() {
			return thumbnails_r;
		}

		public void setThumbnails_r(String path) {
			this.thumbnails_r = path;
		}

		public List<String> getShowImage() {
			return showImage;
		}

		public void setShowImage(List<String> showImage) {
			this.showImage = showImage;
		}

		public String getDownload() {
			return download;
		}

		public void setDownload(String download) {
			this.download = download;
		}

		public String getTemplateName() {
			return templateName;
		}

		public void setTemplateName(String templateName) {
			this.templateName = templateName;
		}

	}

}
