// Stand-in of the CraftBukkit server for the plug-in's runs and tests; not the real CraftBukkit.
package org.bukkit.craftbukkit.v1_8_R3.scoreboard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

/** Objectives by name, the objective shown in each display slot, and each objective's scores. */
public class CraftScoreboard implements Scoreboard {
    final Map<String, CraftObjective> objectives = new LinkedHashMap<String, CraftObjective>();
    final Map<DisplaySlot, CraftObjective> slots = new EnumMap<DisplaySlot, CraftObjective>(DisplaySlot.class);

    public Objective registerNewObjective(String name, String criteria) {
        if (name == null || criteria == null) throw new IllegalArgumentException("Objective name and criteria cannot be null");
        if (name.length() > 16) throw new IllegalArgumentException("The name '" + name + "' is longer than the limit of 16 characters");
        if (objectives.containsKey(name)) throw new IllegalArgumentException("An objective of name '" + name + "' already exists");
        CraftObjective o = new CraftObjective(this, name, criteria);
        objectives.put(name, o);
        return o;
    }
    /**
     * This stub returns a modifiable copy, so changing the set never touches the board, whereas
     * CraftBukkit returns an immutable set.
     */
    public Set<Objective> getObjectives() { return new LinkedHashSet<Objective>(objectives.values()); }

    /** The sidebar as shown: title, then entries by score, highest first; null when no objective is in the sidebar. */
    public List<String> sidebarLines() {
        // sidebarLines has no counterpart in Bukkit's Scoreboard; it is this stub's own reader,
        // and it reads the sidebar objective's stored scores directly instead of asking any client
        // what it shows.
        CraftObjective o = slots.get(DisplaySlot.SIDEBAR);
        if (o == null) return null;
        List<Map.Entry<String, Integer>> es = new ArrayList<Map.Entry<String, Integer>>(o.scores.entrySet());
        Collections.sort(es, new java.util.Comparator<Map.Entry<String, Integer>>() {
            public int compare(Map.Entry<String, Integer> a, Map.Entry<String, Integer> b) {
                int c = b.getValue().compareTo(a.getValue());
                return c != 0 ? c : a.getKey().compareTo(b.getKey());
            }
        });
        List<String> lines = new ArrayList<String>();
        lines.add(o.displayName);
        for (Map.Entry<String, Integer> e : es) lines.add(e.getKey() + " = " + e.getValue());
        return lines;
    }

    static class CraftObjective implements Objective {
        final CraftScoreboard board;
        final String name, criteria;
        final Map<String, Integer> scores = new LinkedHashMap<String, Integer>();
        String displayName;
        boolean registered = true;

        CraftObjective(CraftScoreboard board, String name, String criteria) { this.board = board; this.name = name; this.criteria = criteria; this.displayName = name; }

        void check() { if (!registered) throw new IllegalStateException("Unregistered scoreboard component"); }
        public void setDisplayName(String d) {
            check();
            if (d == null) throw new IllegalArgumentException("Display name cannot be null");
            if (d.length() > 32) throw new IllegalArgumentException("Display name '" + d + "' is longer than the limit of 32 characters");
            displayName = d;
        }
        public void unregister() {
            check();
            registered = false;
            board.objectives.remove(name);
            board.slots.values().remove(this);
        }
        public void setDisplaySlot(DisplaySlot slot) {
            check();
            board.slots.values().remove(this);
            if (slot != null) board.slots.put(slot, this);
        }
        public Score getScore(String entry) {
            check();
            if (entry == null) throw new IllegalArgumentException("Entry cannot be null");
            if (entry.length() > 40) throw new IllegalArgumentException("Score '" + entry + "' is longer than the limit of 40 characters");
            return new CraftScore(this, entry);
        }
    }

    static class CraftScore implements Score {
        final CraftObjective objective;
        final String entry;

        CraftScore(CraftObjective objective, String entry) { this.objective = objective; this.entry = entry; }
        public void setScore(int score) { objective.check(); objective.scores.put(entry, score); }
    }
}
