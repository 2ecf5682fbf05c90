/*
 * Both members share the class name but return void, so they are empty ordinary methods, not
 * constructors.
 */
package Common;

import javafx.scene.paint.Color;

public class SpecialLineControl
{
	public void SpecialLineControl()
	{
	}
	
	public void SpecialLineControl(SpecialLineType type, Color color)
	{
    }
    
    
}
