/*
 * Stores point items in a quad tree. A node keeps items in its own set until it holds more than
 * 50, then splits into four equal quadrants and moves them down. insert routes each point by
 * comparing it with the node's centre, and query descends into every node whose bounds overlap a
 * rectangle, collecting items only from leaves, since a split node's set is null.
 */
package geo.quadtree;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import com.google.maps.android.quadtree.PointQuadTree;

import com.google.maps.android.geometry.Point;
import geometry.Rect2;

public final class QuadTreeNode {
    /**
     * Null for a leaf; after a split it holds four children: left-top, right-top, left-bottom,
     * right-bottom quarters, the indexes insert relies on.
     */
    public ArrayList<QuadTreeNode> children = null;
    public final Rect2 boundingBox;
    public final int depth;
    public LinkedHashSet<PointQuadTree.Item> items;

    public QuadTreeNode(double left, double right, double top, double bottom, int depth) {
        this(new Rect2(left, right, top, bottom), depth);
    }

    public final void query(Rect2 rect, ArrayList resultList) {
        Rect2 q = this.boundingBox;
        // All four overlap tests are strict, so a rectangle that only touches this node's edge
        // skips it.
        if(rect.left < q.right && q.left < rect.right && rect.top < q.bottom) {
            if(q.top < rect.bottom) {
                if(this.children != null) {
                    for(QuadTreeNode node : this.children) {
                        node.query(rect, resultList);
                    }
                } else {
                    Set<PointQuadTree.Item> nodeItems = this.items;
                    if(nodeItems != null) {
                        // Node lies fully inside the query area: take all of its items at once
                        if(q.left >= rect.left && q.right <= rect.right && q.top >= rect.top && q.bottom <= rect.bottom) {
                            resultList.addAll(nodeItems);
                        } else {
                            for(PointQuadTree.Item item : nodeItems) {
                                Point point = item.getPoint();
                                if(rect.contains(point.x, point.y)) {
                                    resultList.add(item);
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    public QuadTreeNode(Rect2 bounds, int depth) {
        super();
        this.boundingBox = bounds;
        this.depth = depth;
    }

    public final void insert(double longitude, double latitude, PointQuadTree.Item element) {
        ArrayList<QuadTreeNode> list = this.children;
        Rect2 bounds = this.boundingBox;
        if(list != null) {
            double centerY = bounds.centerY;
            double centerX = bounds.centerX;
            // Latitude below the centre picks a top child and longitude below it a left child; a
            // point exactly on a centre line goes right or bottom. With centre (50, 50), point
            // (70, 20) goes to child 1.
            if(latitude < centerY) {
                if(longitude < centerX) {
                    list.get(0).insert(longitude, latitude, element);
                } else {
                    list.get(1).insert(longitude, latitude, element);
                }
            } else if(longitude < centerX) {
                list.get(2).insert(longitude, latitude, element);
            } else {
                list.get(3).insert(longitude, latitude, element);
            }

        } else {
            if(this.items == null) {
                this.items = new LinkedHashSet<>();
            }

            // The set ignores an item already present, so a duplicate neither raises the count nor
            // triggers a split.
            this.items.add(element);
            // Split into four quadrants once the node holds too many items
            if(this.items.size() > 50) {
                // From depth 40 on, a node no longer splits and keeps every further item in its
                // own set.
                if(this.depth < 40) {
                    this.children = new ArrayList<>(4);
                    this.children.add(new QuadTreeNode(bounds.left, bounds.centerX, bounds.top, bounds.centerY, this.depth + 1));
                    this.children.add(new QuadTreeNode(bounds.centerX, bounds.right, bounds.top, bounds.centerY, this.depth + 1));
                    this.children.add(new QuadTreeNode(bounds.left, bounds.centerX, bounds.centerY, bounds.bottom, this.depth + 1));
                    this.children.add(new QuadTreeNode(bounds.centerX, bounds.right, bounds.centerY, bounds.bottom, this.depth + 1));
                    Set<PointQuadTree.Item> oldItems = this.items;
                    // The set is cleared first so the items end up only in the children; since
                    // children is now set, each insert call routes its item down by its own point.
                    this.items = null;
                    for(PointQuadTree.Item item : oldItems) {
                        double x = item.getPoint().x;
                        double y = item.getPoint().y;
                        this.insert(x, y, item);
                    }
                }

            }
        }
    }
}
