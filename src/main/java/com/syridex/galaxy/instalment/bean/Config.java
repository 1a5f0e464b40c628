package com.syridex.galaxy.instalment.bean;

import com.google.gson.annotations.SerializedName;
import com.syridex.corelib.base.UnMix;

import java.util.List;

/**
 * Startup config: the loan scenes the user can pick from.
 */
public class Config implements UnMix {
    @SerializedName("scene")
    private List<SceneBean> scene;

    public List<SceneBean> getScene() {
        return scene;
    }

    /**
     * color is a hex colour without '#', pic an image URL.
     */
    public static class SceneBean implements UnMix {
        private int id;
        private String name;
        private String color;
        private String pic;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getColor() {
            return color;
        }

        public String getPic() {
            return pic;
        }
    }
}
