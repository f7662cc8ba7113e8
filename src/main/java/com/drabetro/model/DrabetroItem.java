package com.drabetro.model;

import java.io.Serializable;

/**
 * The older models' base: an item from the server that can check itself and names its pictures.
 */
public abstract class DrabetroItem implements Serializable {

    public abstract boolean checkValid();

    public abstract String getUserface();

    public abstract String getLocalImagePath();

    public abstract void setLocalImagePath(String localImagePath);
}
