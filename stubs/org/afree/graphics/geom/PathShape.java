// Stand-in for the AFreeChart chart library: holds what the app sets; draws only background and title.
package org.afree.graphics.geom;

import android.graphics.Path;

public class PathShape implements Shape {

	private final Path path;

	public PathShape(Path path) {
		this.path = path;
	}

	@Override
	public Shape translated(double dx, double dy) {
		Path copy = new Path(path);
		copy.offset((float) dx, (float) dy);
		return new PathShape(copy);
	}
}
