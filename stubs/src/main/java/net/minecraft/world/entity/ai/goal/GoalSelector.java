// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.GoalSelector.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class GoalSelector {
    private final List<Entry> goals = new ArrayList<>();
    private final Map<Goal.Flag, Entry> locks = new EnumMap<>(Goal.Flag.class);

    // A goal already in the selector is not added again.
    public void m_25352_(int priority, Goal goal) {
        for (Entry e : this.goals) {
            if (e.goal == goal) return;
        }
        this.goals.add(new Entry(priority, goal));
        this.goals.sort(Comparator.comparingInt(e -> e.priority));
    }

    public void m_25363_(Goal goal) {
        for (Entry e : new ArrayList<>(this.goals)) {
            if (e.goal == goal) {
                if (e.running) stop(e);
                this.goals.remove(e);
            }
        }
    }

    // Each tick: stop goals that can't go on, start the ones that can by priority and flags, tick the running.
    public void tick() {
        for (Entry e : new ArrayList<>(this.goals)) {
            if (e.running && !e.goal.m_8045_()) stop(e);
        }
        for (Entry e : new ArrayList<>(this.goals)) {
            if (e.running || !this.goals.contains(e) || !flagsFree(e) || !e.goal.m_8036_()) continue;
            for (Goal.Flag flag : e.goal.getFlags()) {
                Entry holder = this.locks.get(flag);
                if (holder != null) stop(holder);
                this.locks.put(flag, e);
            }
            e.running = true;
            e.goal.m_8056_();
        }
        for (Entry e : new ArrayList<>(this.goals)) {
            if (e.running) e.goal.m_8037_();
        }
    }

    // A flag is free, or held by a goal with a larger priority number (all goals here are interruptible).
    private boolean flagsFree(Entry e) {
        for (Goal.Flag flag : e.goal.getFlags()) {
            Entry holder = this.locks.get(flag);
            if (holder != null && holder.priority <= e.priority) return false;
        }
        return true;
    }

    private void stop(Entry e) {
        e.running = false;
        this.locks.values().removeIf(holder -> holder == e);
        e.goal.m_8041_();
    }

    private static class Entry {
        final int priority;
        final Goal goal;
        boolean running;

        Entry(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }
}
