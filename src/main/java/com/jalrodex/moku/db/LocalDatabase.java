package com.jalrodex.moku.db;

import android.content.Context;

import com.jalrodex.moku.bean.CustomEventBean;
import com.jalrodex.moku.bean.WaterMarkerTable;

import net.tsz.afinal.FinalDb;

import java.util.List;

/**
 * The app's local database (afinal's FinalDb): search history, downloaded stickers and watermarks,
 * QR codes, event counters, team update counts. MainActivity holds the one instance; the screens
 * call it under several names, so the same jobs stand under several method names here.
 */
public class LocalDatabase {

    private final FinalDb db;

    public LocalDatabase(Context context) {
        db = FinalDb.create(context);
    }

    public void save(Object bean) {
        db.save(bean);
    }

    public void insert(Object bean) {
        save(bean);
    }

    public void add(Object bean) {
        save(bean);
    }

    public void update(Object bean) {
        db.update(bean);
    }

    /** A watermark's layout, stored under its water id: a second one replaces the first. */
    public void saveWaterMarkerTable(WaterMarkerTable table) {
        if (db.findById(table.getWaterId(), WaterMarkerTable.class) != null) {
            db.update(table);
        } else {
            db.save(table);
        }
    }

    public void c(WaterMarkerTable table) {
        saveWaterMarkerTable(table);
    }

    public <T> List<T> findAll(Class<T> cls) {
        return db.findAll(cls);
    }

    public <T> List<T> query(Class<T> cls) {
        return findAll(cls);
    }

    public <T> List<T> queryAll(Class<T> cls) {
        return findAll(cls);
    }

    public <T> List<T> queryOrderBy(Class<T> cls, String orderBy) {
        return db.findAll(cls, orderBy);
    }

    public <T> List<T> findAllByWhere(Class<T> cls, String where) {
        return db.findAllByWhere(cls, where);
    }

    public <T> List<T> queryWhere(Class<T> cls, String where) {
        return findAllByWhere(cls, where);
    }

    /** The event counters that the where clause picks (as "toolfeedsid=6" or "type=\"filter\""). */
    public List<CustomEventBean> query(Class<CustomEventBean> cls, String where) {
        return db.findAllByWhere(cls, where);
    }

    public <T> T findById(Object id, Class<T> cls) {
        return db.findById(id, cls);
    }

    public <T> T get(String id, Class<T> cls) {
        return findById(id, cls);
    }

    public void delete(Object bean) {
        db.delete(bean);
    }

    public void deleteById(Class<?> cls, Object id) {
        db.deleteById(cls, id);
    }

    public void delete(Class<?> cls, Object id) {
        deleteById(cls, id);
    }

    public void deleteByWhere(Class<?> cls, String where) {
        db.deleteByWhere(cls, where);
    }

    public void deleteAll(Class<?> cls) {
        db.deleteAll(cls);
    }
}
