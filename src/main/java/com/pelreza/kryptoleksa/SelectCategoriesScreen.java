package com.pelreza.kryptoleksa;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckedTextView;

import java.util.ArrayList;
import java.util.HashMap;

public class SelectCategoriesScreen  extends ListActivity implements View.OnClickListener{
	
	GameDatabase database;
	private CategoryAdapter adapter = null;
	ArrayList<CategoryItem> categories;
	Cursor cursor;
	 Button startButton;
	 String language;
	ArrayList<String> selectedNames;
	public static SoundPool soundPool;
	 public static boolean soundEnabled=true;
	 public static int []soundIds;
	 
	 /**
	  * Both maps are keyed by list position, not category id. Position i matches categories.get(i)
	  * because the adapter is built on that same list.
	  */
	 private HashMap<Integer, CheckedTextView> checkViews = new HashMap<Integer, CheckedTextView>();   //keeps list of CheckedTextViews
	  private HashMap<Integer, Boolean> checkedStates = new HashMap<Integer, Boolean>();  //keeps the record of the state; whether it is checked or not. 
	  ArrayList<Integer> selectedIds;  //will hold the ids of the items that are checked. 
	  /**
	   * Goes up by one on each check and down by one on each uncheck. The start button is disabled
	   * when it falls back to 0.
	   */
	  int selectedCount;  //keeps the number of selected categories
	  
	  public static void playClickSound(){
			
			if(soundEnabled)
		     soundPool.play(soundIds[0], 100, 100, 1, 0, 1.0f);
		} 
	  
	 
	    class CategoryItem
	    {
		    private String name;
			private int id;
			
			
			public int getId() {
				return id;
			}
			public void setId(int id) {
				this.id = id;
			}

			public void setName(String name) {
				this.name = name;
			}
			public void setSelected(boolean selected) {
				
			}
			public String getName() {
				return name;
			}

	 
	    }
	    
		/**
		 * Column 0 of each row is the id and column 1 is the name. Rows named "NA" are skipped, so
		 * list positions can differ from cursor positions. The cursor is closed before returning.
		 */
		private ArrayList<CategoryItem> loadCategories() {
			ArrayList<CategoryItem> categories= new ArrayList<CategoryItem>();
		
			// The cursor that onCreate opened is replaced here, so it is closed first.
			cursor.close();
			cursor=database.getCategories(this.language);
			
			cursor.moveToFirst();
						
				for (int i=0;i < cursor.getCount();i++)
				{	
			    	 CategoryItem cat=new CategoryItem();
			    	
						 cursor.moveToPosition(i);				
						
				    	 cat.setId(cursor.getInt(0));
				    	 cat.setName(cursor.getString(1)); 
				    	 
				    	 

				    	 if(!database.isCategoryLocked(cursor.getInt(0),this.language))
				    		 cat.setSelected(false);
				    		 else
				    			 cat.setSelected(true); 
				    			 
				    	 if (!cat.name.equals("NA"))		    			 
				    		 categories.add(cat);
				    	 

				}
			
				cursor.close();
				return categories;
		}

		   
	/**
	 * An SQLException from the open ends onCreate.
	 */
	public void openDatabase()
	{	
		database=new GameDatabase(this);

		database.openDatabase();
	
	
	}
	
	  
	/**
	 * An empty or missing stored value falls back to the device_language resource.
	 */
	public void loadLanguage() {
		 SharedPreferences prefs = getSharedPreferences("stats", MODE_PRIVATE);
	        language= prefs.getString("language", ""); 
		 if(language.equals("")){
	        language=this.getResources().getString(R.string.device_language);}
		
	}
	
	public void loadSoundSetting() {
		 SharedPreferences prefs = getSharedPreferences("stats", MODE_PRIVATE);
	        soundEnabled= prefs.getBoolean("sound", true); 
		
	}
	
	
	
	 public void clicked(View view) {
		 
		switch (view.getId()) {
	     
	     // Sends the checked ids and mode 0 to GameScreen. finish() removes this screen, so going
	     // back does not return here.
	     case R.id.start_button:  		    		   
	    	 playClickSound();
	    	 
	 		 Intent i = new Intent(this, GameScreen.class);
	 		 i.putIntegerArrayListExtra("categoriesid",selectedIds);
	 		 i.putExtra("mode", 0); 
	 		 startActivity(i);
	         finish();
	         break;
	         
	     }
      }
	  
	  
	 private class CategoryAdapter  extends ArrayAdapter<CategoryItem> {  

	       private ArrayList<CategoryItem> items;

	        public CategoryAdapter(Context context, int textViewResourceId, ArrayList<CategoryItem> items) {
	                super(context, textViewResourceId, items);
	                this.items = items;
	        }
	         
	        /**
	         * Each call inflates a new, unchecked view, so the saved state is applied again here.
	         * The position tag lets onClick find the view, and the map always holds the view built
	         * most recently for that position.
	         */
	        @Override
	        public View getView(int position, View convertView, ViewGroup parent) {  //the last two arguments can be ignored
	                LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	                View v = vi.inflate(R.layout.category_item, null);
	                
  		            CheckedTextView cv = (CheckedTextView)v.findViewById(R.id.checkedTextView1);
			        
					cv.setText(items.get(position).getName());
						
							
  		            if(checkedStates.get(position)!=null)
  		            {
  		              if(checkedStates.get(position))   //checkedStates holds the saved checked state of each position. 
  		              {
  		            	  cv.setChecked(true);   //if checked, set its checked state to "true"
  		              }
  		            }
  		            
  		            cv.setTag(position);   // we set the CheckedTextView tag to be the position. 
  		            checkViews.put(position, cv);    //we put the current CheckedTextView in the "hashmap" data structure, for reference. 
  		          
  		            cv.setOnClickListener(SelectCategoriesScreen.this) ;  //we add a click listener, in order to do whatever is defined in the onClick method. 
  		      
	        return v;
	        
 }}
	 

	 /**
	  * Toggles the tapped item, updates the count and start button, saves the state by position,
	  * then rebuilds both selection lists.
	  */
	 @Override
	 public void onClick(View v) {
	  
	    adapter.notifyDataSetChanged();
	 
	    CheckedTextView cc = checkViews.get((Integer)v.getTag());   // look up the CheckedTextView stored for this position
	      if(cc!=null) 
	      {
	       cc.toggle();   //toggles the current state of the CheckedTextView.  
	      }
	       boolean checked=cc.isChecked();
	       
	      if (checked){
	    	  startButton.setEnabled(true);
	    	  selectedCount=selectedCount+1;
	    	  }
	      
	      else if (!cc.isChecked()){	    	  
	    	  selectedCount=selectedCount-1;
	    	   if (selectedCount==0) 
	    	    startButton.setEnabled(false);
	      } 
	       
	    checkedStates.put((Integer)v.getTag(), cc.isChecked());  //put the Checks states in the "checkedstates" hashmap, keeping also the position of each item in the listview. 
	   selectedNames = new ArrayList<String>();   //we define an arraylist that will hold the names of the items that are checked.
	   selectedIds = new ArrayList<Integer>();   //we define an arraylist that will hold the ids of the items that are checked.
	    
	     // Rebuilt from scratch on every tap, so the order follows list position, not the order of
	     // the taps.
	     for(int i = 0; i < categories.size(); i++){    //iterate through all of the items, and check if they are checked. 
	   	    if(checkedStates.get(i) !=null &&checkedStates.get(i) ) {    
	   	    	
	 		   selectedNames.add(categories.get(i).getName());    //we add the name of the item to a SEPARATE arraylist. 
	 		   selectedIds.add(categories.get(i).getId());    //we add the id of the item to a SEPARATE arraylist. 
	     }
	     }
	    
	 }
	 
	  
	    /**
	     * The language must be loaded before the database is queried, because getCategories
	     * filters by it. The start button is looked up before any onClick can enable it.
	     */
	    @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.categories);
	        
	     	// The pool of an earlier category screen is released.
	     	if (soundPool != null)
	     		soundPool.release();
	     	soundPool = new SoundPool(7, AudioManager.STREAM_MUSIC, 0);
	    	soundIds=new int[4];
	    	soundIds[0]=soundPool.load(this, R.raw.click, 1) ;
	        
			 if (MainScreen.menuHelper.isLoaded() )
				   MainScreen.menuHelper.showAd();
		    
			 startButton=(Button) findViewById(R.id.start_button);
			 loadLanguage();
				loadSoundSetting();
			 openDatabase();
			 
			 selectedCount=0;
			 cursor=database.getCategories(this.language);
								
			 categories=loadCategories();   //sets the items in the categories ArrayList
			     
		    adapter = new CategoryAdapter(this, R.layout.category_item, categories);  
		    setListAdapter(adapter);  //initializes the categoryadapter that was defined above.    
			
	    }
	    
	    
	    
	    @Override
	    protected void onResume() {
	        super.onResume();
	    }

	    @Override
	    protected void onStart() {
	        super.onStart();
	    }

	    @Override
	    protected void onStop() {
	        super.onStop();
	    }

	    @Override
	    protected void onDestroy() {
	        super.onDestroy();
	        database.close();
	    }
		
	    
}
