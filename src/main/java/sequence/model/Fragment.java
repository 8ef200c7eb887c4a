/*
 * A titled fragment that holds its blocks in the order added; the converter adds the first block
 * on START and one more per ELSE.
 */
package sequence.model;

import java.util.ArrayList;
import java.util.List;

public class Fragment {

  private String title;
  private final List<FragmentBlock> blocks = new ArrayList<>();

  public Fragment(String title) {
    this.title = title;
  }

  public String getTitle() {
    return title;
  }

  public void addBlock(FragmentBlock block) {
    blocks.add(block);
  }

  public FragmentBlock[] getBlocks() {
    return blocks.toArray(new FragmentBlock[blocks.size()]);
  }
}
