/*
 * Mutable model of a province with an int id, a name and a list of City entries, where each City
 * holds only a name; every field has both a getter and a setter.
 */
package com.jalrodex.moku.bean;

import java.util.List;

/**
 * A province of the area database and its cities.
 */
public class Province {

    private int id;
    private String name;
    private List<City> cities;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<City> getCities() {
        return cities;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getCities.
     */
    public void setCities(List<City> cities) {
        this.cities = cities;
    }

    public static class City {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
