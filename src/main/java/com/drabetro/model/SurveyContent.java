/*
 * Parses a survey item from JSON on top of the fields News reads. It adds publish and share info,
 * start and end times, answer and comment settings, an optional background image and a list of
 * questions, each turned into an ActionSignUpField. Parsing errors are printed rather than thrown,
 * so a partly filled object is still returned.
 */
package com.drabetro.model;

import com.drabetro.exception.DataInvalidException;
import com.drabetro.zswz.entity.ActionSignUpField;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SurveyContent extends News {
	public String getBgimg() {
        return bgimg;
    }

    public void setBgimg(String bgimg) {
        this.bgimg = bgimg;
    }

    /**
     * Leaves every field unset, including actionSignUpField, which stays null.
     */
    public SurveyContent() {

	}

	private String published;
	private String bgimg;
	private String shareurl;
	/**
	 * starttime and endtime are read with getLong and kept as the raw numbers from the JSON.
	 */
	private long starttime;
	private long endtime;
	private int allowcomment;
	private int total;
	private int maxanswers;
	private int checklogined;
	private int topicid;
	public ArrayList<ActionSignUpField> getActionSignUpField() {
        return actionSignUpField;
    }

    public void setActionSignUpField(ArrayList<ActionSignUpField> actionSignUpField) {
        this.actionSignUpField = actionSignUpField;
    }

    /**
     * Stays null when questions is missing or empty or any element fails to parse; it is never set
     * to an empty list.
     */
    private ArrayList<ActionSignUpField> actionSignUpField;
	public SurveyContent(JSONObject data) throws DataInvalidException {
		super(data);
		// A missing key among published through topicid ends parsing here and is logged. bgimg and the
		// questions are then never read.
		try {
			setPublished(data.getString("published"));
			setShareurl(data.getString("shareurl"));
			setStarttime(data.getLong("starttime"));
			setEndtime(data.getLong("endtime"));
			setAllowcomment(data.getInt("allowcomment"));
			setChecklogined(data.getInt("checklogined"));
			setMaxanswers(data.getInt("maxanswers"));
			setTotal(data.getInt("total"));
			setTopicid(data.getInt("topicid"));
			try {
			    // bgimg is optional; when it is absent it stays null and only a stack trace is
			    // printed.
			    setBgimg(data.getString("bgimg"));
			} catch (Exception e) {
                e.printStackTrace();
            }
			
			try {
				// The list is stored only after the loop finishes, so one failing element drops
				// every question. For example, with three questions and the second invalid,
				// actionSignUpField stays null.
				JSONArray BigArray = data.getJSONArray("questions");
				int length = BigArray.length();

				if (length != 0) {
					ArrayList<ActionSignUpField> signUps = new ArrayList<ActionSignUpField>();

					for (int i = 0; i < length; i++) {
						ActionSignUpField activityField = new ActionSignUpField(
								BigArray.getJSONObject(i));
						signUps.add(activityField);
					}
					setActionSignUpField(signUps);
				}
				
			} catch (Exception e) {
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public String getPublished() {
		return published;
	}

	public void setPublished(String published) {
		this.published = published;
	}

	public String getShareurl() {
		return shareurl;
	}

	public void setShareurl(String shareurl) {
		this.shareurl = shareurl;
	}

	public long getStarttime() {
		return starttime;
	}

	public void setStarttime(long starttime) {
		this.starttime = starttime;
	}

	public long getEndtime() {
		return endtime;
	}

	public void setEndtime(long endtime) {
		this.endtime = endtime;
	}

	/**
	 * Overrides News's accessors so allowcomment is kept in this class's own field.
	 */
	@Override
	public int getAllowcomment() {
		return allowcomment;
	}

	@Override
	public void setAllowcomment(int allowcomment) {
		this.allowcomment = allowcomment;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public int getMaxanswers() {
		return maxanswers;
	}

	public void setMaxanswers(int maxanswers) {
		this.maxanswers = maxanswers;
	}

	public int getChecklogined() {
		return checklogined;
	}

	public void setChecklogined(int checklogined) {
		this.checklogined = checklogined;
	}

	public int getTopicid() {
		return topicid;
	}

	public void setTopicid(int topicid) {
		this.topicid = topicid;
	}
}
