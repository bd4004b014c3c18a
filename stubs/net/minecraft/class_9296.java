// Stand-in for Minecraft's profile component: the profile's name, if any.
package net.minecraft;

import java.util.Optional;

public record class_9296(Optional<String> method_73317) {
}
