/*
 * A mutable record for one track. id, name, path and singer each have a getter and a setter, while
 * firstLetter can be set but has no getter in this class.
 */
package com.obvevo.kywl.bean.music;

public class MusicInfo {

    private int id;
    private String name;
    private String path;
    private String singer;
    private String firstLetter;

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

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getSinger() {
        return singer;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }
}
