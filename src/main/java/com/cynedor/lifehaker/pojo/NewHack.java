/*
 * Plain entity for one hack row, read and written by NewHackDao. id is a nullable Long so an
 * entity that has not been saved has no key, while the two flags are primitives and can never be
 * null.
 */
package com.cynedor.lifehaker.pojo;

public class NewHack {

    /**
     * Null until insertion; NewHackDao.updateKeyAfterInsert fills it with the new row id.
     */
    private Long id;
    private String category;
    private String hack;
    /**
     * Stored as the integer 1 or 0 in a NOT NULL column.
     */
    private boolean loved;
    private boolean fromServer;

    public NewHack(Long id, String category, String hack, boolean loved,boolean fromServer) {
        this.id = id;
        this.category = category;
        this.hack = hack;
        this.loved = loved;
        this.fromServer = fromServer;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCategory() {
        return this.category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getHack() {
        return this.hack;
    }

    public void setHack(String hack) {
        this.hack = hack;
    }

    public boolean getLoved() {
        return this.loved;
    }

    public void setLoved(boolean loved) {
        this.loved = loved;
    }

    public boolean getFromServer() {
        return this.fromServer;
    }

    public void setFromServer(boolean fromServer) {
        this.fromServer = fromServer;
    }

}
