/*
 * A plain holder of public fields that the caller fills in before a frame group is made; nothing
 * here checks or defaults them.
 */
package diagram.core;

import app.account.validation.BlockNode;

/**
 * What a new frame group is made of: a diagram of the type, named by the title, whose frame
 * shows the block; the frame and its label can be left hidden.
 */
public class FrameGroupOptions
{
	public String		type;
	public String		title;
	public boolean		showFrame;
	public boolean		showLabel;
	public BlockNode	block;
}
