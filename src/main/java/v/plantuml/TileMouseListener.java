/*
 * A click asks the grid to select the tile. Entering or leaving an unselected tile swaps its
 * 2-pixel border between the selected colour and the default.
 */
package v.plantuml;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;

/**
 * Mouse handler for selecting a tile and highlighting it on hover.
 */
class TileMouseListener extends MouseAdapter {
    final SampleTile tile;

    TileMouseListener(SampleTile tile) {
        this.tile = tile;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        if (tile.grid != null) {
            tile.grid.select(tile);
        }
    }

    @Override
    public void mouseEntered(MouseEvent e) {
        // Selected tiles are skipped so hover does not overwrite the thicker 3-pixel border set by
        // setSelected.
        if (!tile.selected) {
            tile.setBorder(BorderFactory.createLineBorder(SampleTile.SELECTED_BORDER_COLOR, 2));
        }
    }

    @Override
    public void mouseExited(MouseEvent e) {
        if (!tile.selected) {
            tile.setBorder(BorderFactory.createLineBorder(SampleTile.DEFAULT_BORDER_COLOR, 2));
        }
    }
}
