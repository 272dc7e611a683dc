// Stand-in for the game's client world (class_638): the players in it, the local player among them.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_638 {
    private final List<class_1657> players = new ArrayList<>();

    public List<class_1657> method_18456() {
        return players;
    }
}
