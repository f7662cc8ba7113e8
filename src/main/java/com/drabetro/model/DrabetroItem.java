package com.drabetro.model;

import com.drabetro.exception.DataInvalidException;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Base of the older models: built from one JSON object (none is invalid data), each says where its
 * picture is kept on the device.
 */
public abstract class DrabetroItem implements Serializable {
    private int id;

    public DrabetroItem() {
    }

    public DrabetroItem(JSONObject data) throws DataInvalidException {
        if (data == null) {
            throw new DataInvalidException();
        }
    }

    public abstract boolean checkValid();

    public abstract String getUserface();

    public abstract String getLocalImagePath();

    public abstract void setLocalImagePath(String localImagePath);

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
