/* Stand-in for the Bukkit API (see README.md): only the members GlobalBox calls. */
package org.bukkit;

import java.util.Objects;

public class Location {

	private final World world;
	private final double x, y, z;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() {
		return world;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	@Override
	public boolean equals(Object other) {
		// Equality ignores yaw and pitch, which this stub lacks, unlike Bukkit's Location.
		return other instanceof Location && ((Location) other).world == world && ((Location) other).x == x && ((Location) other).y == y && ((Location) other).z == z;
	}

	@Override
	public int hashCode() {
		return Objects.hash(world, x, y, z);
	}
}
