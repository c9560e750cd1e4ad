// Stand-in of the Bukkit API for the plug-in's runs and tests; not the real Bukkit.
package org.bukkit.entity;

public interface Ageable extends Creature {
    int getAge();
    void setAge(int age);
    void setAgeLock(boolean lock);
    boolean getAgeLock();
    void setBaby();
    void setAdult();
    boolean isAdult();
    boolean canBreed();
    void setBreed(boolean breed);
}
