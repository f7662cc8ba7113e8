/*
 * Turns the questions array of a sign-up answer into a list of ActionSignUpField objects, one per
 * object entry, kept in array order.
 */
package com.drabetro.zswz.entity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * An event's sign-up form (activity/signup): its fields, from the "questions" array.
 */
public class ActionSignUpContentEntity {
    private final ArrayList<ActionSignUpField> actionSignUpField = new ArrayList<>();

    public ActionSignUpContentEntity() {
    }

    /**
     * A missing or non-array questions key gives an empty list, and entries that are not objects
     * are skipped. For example, [{...}, 5, {...}] yields two fields.
     */
    public ActionSignUpContentEntity(JSONObject data) {
        JSONArray questions = data.optJSONArray("questions");
        if (questions != null) {
            for (int i = 0; i < questions.length(); i++) {
                JSONObject question = questions.optJSONObject(i);
                if (question != null) {
                    actionSignUpField.add(new ActionSignUpField(question));
                }
            }
        }
    }

    public ArrayList<ActionSignUpField> getActionSignUpField() {
        return actionSignUpField;
    }
}
