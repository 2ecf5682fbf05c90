/*
 * Single shared holder, reached through Instance, for the offense and defense PlayDesign lists.
 * Init runs LoadPlayBook, which puts a null entry at the front of each list. Each getter and
 * setter prints a trace line to standard output.
 */
package Common;

import java.util.ArrayList;

	public final class TemplateManager
	{
            /**
             * Created once when the class loads; the private constructor stops any other instance.
             */
            public static final TemplateManager Instance = new TemplateManager();
            private ArrayList<PlayDesign> OffensePlay;
            private ArrayList<PlayDesign> DefensePlay;

	private TemplateManager()
	{
            System.out.println("TemplateManager Constructor");
            
        }

	/**
	 * Both lists are reached through their getters, so setOffensePlay and setDefensePlay must run
	 * before this.
	 */
	public void Init()
	{
            System.out.println("Init, TemplateManager");
            LoadPlayBook("../XML/Template.xml");
            
        }

        //properties section
	public java.util.ArrayList<PlayDesign> getOffensePlay()
	{
            System.out.println("getOffensivePlay");
		
            return OffensePlay;
            
        }

	public void setOffensePlay(java.util.ArrayList<PlayDesign> value)
	{
            System.out.println("setOffensivePlay");
		
            OffensePlay = value;
            
        }

	public java.util.ArrayList<PlayDesign> getDefensePlay()
	{
            System.out.println("getDefensePlay()");
		
            return DefensePlay;
            
        }
	public void setDefensePlay(java.util.ArrayList<PlayDesign> value)
	{
            System.out.println("setDefensePlay(ArrayList<PlayDesign>)");
            DefensePlay = value;
            
        }

	// Puts a single empty (null) play at the front of both play lists
	private void LoadPlayBook(String playBookName)
	{
            System.out.println("LoadPlaybook(String)");
            
                    // remove(null) drops only the first null already present, so loading again
                    // keeps one null at index 0 instead of stacking them.
                    PlayDesign playNone = null;
                getOffensePlay().remove(playNone);
		getOffensePlay().add(0, playNone);
		getDefensePlay().remove(playNone);
                getDefensePlay().add(0, playNone);
	}
        
        public boolean Offense = false;
        public ArrayList<String> images = new ArrayList<>();
        public int ImagesThatAreOffense = 0;
	
}
