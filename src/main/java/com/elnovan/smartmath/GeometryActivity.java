/*
 * Runs a geometry calculator screen with collapsible panels for circle, sphere, cone, triangle and
 * cylinder, recomputing results as the user types. Each input field has a TextWatcher that parses
 * the text and calls a cal* method. That method derives the other measures and passes them to a
 * show* method, which writes rounded, HTML-formatted lines into the shape's result TextView.
 * Circle and sphere need one value, but cone, cylinder and triangle need two. Their watchers keep
 * the latest numbers in fields where -1 means empty, and a calculation runs only once the other
 * required value is present. initGeometry, called from onCreate, binds the views, attaches the
 * watchers and registers the panels; none of the handlers work before it has run.
 */
package com.elnovan.smartmath;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class GeometryActivity extends BaseActivity implements AnimationLayout.Listener
{

    /**
     * Label prefixes placed before each value in the show* methods; each includes its trailing
     * colon and space, so the number follows directly.
     */
    private static final String VOLUME = "Volume : ";
   private static final String SURFACE_AREA = "Surface Area : ";
   private static final String LATERAL_SURFACE_AREA = "Lateral Surface Area : ";
   private static final String SLANT_HEIGHT = "Slant Height : ";
   private static final String AREA = "Area : ";
   private static final String BASE = "Base : ";
   private static final String HEIGHT = "Height : ";
   private static final String RADIUS = "Radius : ";
   private static final String DIAMETER = "Diameter : ";
   private static final String CIRCUMFERENCE = "Circumference : ";
   /**
    * Colour passed to Commons.getColoredText for every formula line in the cone, cylinder and
    * sphere tip dialogs.
    */
   static String MESSAGE_TEXT_COLOR = "#07293a";
   private Button circles;
   private LinearLayout circlePanel;
   private TextView gCResult;
   private EditText circle_area;
   private EditText circle_perimeter;
   private TextView circle_diameter;
   private EditText circle_radius;


   /**
    * Accordion handler shared by all five shape buttons. A click on a button whose panel is hidden
    * opens that panel and collapses every other one. A click on a button whose panel is open
    * closes just that panel. It depends on the button and panel fields being set by initGeometry,
    * or the id comparisons would dereference null.
    */
   public View.OnClickListener accordionButtonClickListener = new View.OnClickListener() {
      public void onClick(View v) {
         final Button clickedButton = (Button) v;
         final int buttonClicked = clickedButton.getId();
         // Buttons are matched by view id, not by reference, so the clicked view's id must equal
         // the id of one of the five stored buttons.
         if (buttonClicked == circles.getId()) {
            // "Hidden" covers both INVISIBLE and GONE, so a panel hidden either way is treated as
            // closed and will be opened.
            if (isPanelInVisible(circlePanel)) {
               hideOtherLayouts(circlePanel, buttonClicked);
            } else {
               hideThisLayout(circlePanel, buttonClicked);
            }
         } else if (buttonClicked == sphere.getId()) {
            if (isPanelInVisible(spherePanel)) {
               hideOtherLayouts(spherePanel, buttonClicked);
            } else {
               hideThisLayout(spherePanel, buttonClicked);
            }
         } else if (buttonClicked == cone.getId()) {
            if (isPanelInVisible(conePanel)) {
               hideOtherLayouts(conePanel, buttonClicked);
            } else {
               hideThisLayout(conePanel, buttonClicked);
            }
         } else if (buttonClicked == triangle.getId()) {
            if (isPanelInVisible(trianglePanel)) {
               hideOtherLayouts(trianglePanel, buttonClicked);
            } else {
               hideThisLayout(trianglePanel, buttonClicked);
            }
         } else if (buttonClicked == cylinder.getId()) {
            if (isPanelInVisible(cylinderPanel)) {
               hideOtherLayouts(cylinderPanel, buttonClicked);
            } else {
               hideThisLayout(cylinderPanel, buttonClicked);
            }
         }
      }

   };
   private LinearLayout conePanel;
   private LinearLayout cylinderPanel;
   private LinearLayout trianglePanel;
   private Button sphere;
   private Button triangle;
   private Button cylinder;
   private Button cone;
   private LinearLayout spherePanel;
   /**
    * Latest cone inputs. -1 means the field is empty, and each cone calculation checks the other
    * field against this value before computing.
    */
   double coRadius = -1;
   double coheight = -1;
   /**
    * Latest cylinder inputs with the same -1 empty marker. Each cylinder calculation solves for
    * whichever one of the other two is still -1.
    */
   double cyArea = -1;
   double cyHeight = -1;
   double cyRadius = -1;
   double sArea = -1;
   double sRadius = -1;
   double sDiameter = -1;
   double sVolume = -1;
   /**
    * Latest triangle inputs, with -1 meaning empty. A triangle result is produced only when
    * exactly one of the other two values is still -1.
    */
   double tArea = -1;
   double tHeight = -1;
   double tBase = -1;
   private TextView gCoResult;
   private EditText cone_radius;
   private EditText cone_height;
   private TextView gCyResult;
   private EditText cylinder_area;
   private TextView cylinder_height;
   private TextView cylinder_radius;
   private TextView gSResult;
   private EditText sphere_area;
   private EditText sphere_radius;
   private EditText sphere_diameter;
   private EditText sphere_volume;
   private TextView gTResult;
   private EditText triangle_area;
   private TextView triangle_height;
   private TextView triangle_base;
   /**
    * Recomputes the whole circle from an entered area. Circle watchers keep no state because one
    * value fixes the circle. Results go to the result TextView, not the other EditTexts, so no
    * other watcher fires and no update loop can start.
    */
   private final TextWatcher circleAreaWatcher = new TextWatcher() {

      public void onTextChanged(CharSequence s, int start, int before,
            int count) {
         // Empty text is skipped, so clearing the field leaves the last result on screen.
         if (s != null && s.length() != 0) {
            // Partial input such as "." or "-" throws NumberFormatException, which is swallowed,
            // so the previous result stays until the text parses.
            try {
               double area = Double.parseDouble(s.toString());
               calCircleByArea(area);

            } catch (NumberFormatException e) {
            }
         }

      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
   };
   /**
    * Same as the area watcher, but the entered value is treated as the diameter.
    */
   private final TextWatcher circleDiameterWatcher = new TextWatcher() {

      public void onTextChanged(CharSequence s, int start, int before,
            int count) {
         if (s != null && s.length() != 0) {
            try {
               double val = Double.parseDouble(s.toString());
               calCircleByDiameter(val);

            } catch (NumberFormatException e) {
            }
         }

      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
   };
   /**
    * Same pattern as the other circle watchers, with the entered value taken as the circumference.
    */
   private final TextWatcher circlePerimeterWatcher = new TextWatcher() {

      public void onTextChanged(CharSequence s, int start, int before,
            int count) {
         if (s != null && s.length() != 0) {
            try {
               double val = Double.parseDouble(s.toString());
               calCircleByPerimeter(val);

            } catch (NumberFormatException e) {
            }
         }

      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
   };
   /**
    * Same pattern as the other circle watchers, with the entered value taken as the radius.
    */
   private final TextWatcher circleRadiusWatcher = new TextWatcher() {

      public void onTextChanged(CharSequence s, int start, int before,
            int count) {
         if (s != null && s.length() != 0) {
            try {
               double val = Double.parseDouble(s.toString());
               calCircleByRadius(val);

            } catch (NumberFormatException e) {
            }
         }

      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
   };

   /**
    * Stores the cone height and recomputes if a radius is already known. Clearing the text resets
    * the stored height to -1.
    */
   private final TextWatcher coneHeightWatcher = new TextWatcher() {

      public void onTextChanged(CharSequence s, int start, int before,
            int count) {
         if (s != null && s.length() != 0) {
            try {
               double val = Double.parseDouble(s.toString());
               // The field is written before the calculation, so a later radius edit in
               // calConeByRadius sees this height. It is written only after parsing succeeds, so
               // unparsable text keeps the previous value.
               coheight = val;
               calConeByHeight(val);

            } catch (NumberFormatException e) {
            }
         } else {
            // Marking the height empty stops calConeByRadius from producing results until a height
            // is typed again.
            coheight = -1;
         }

      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
   };

   /**
    * Mirror of the height watcher for the cone radius, which calConeByHeight reads.
    */
   private final TextWatcher coneRadiusWatcher = new TextWatcher() {

      public void onTextChanged(CharSequence s, int start, int before,
            int count) {
         if (s != null && s.length() != 0) {
            try {
               double val = Double.parseDouble(s.toString());
               coRadius = val;
               calConeByRadius(val);

            } catch (NumberFormatException e) {
            }
         } else {
            coRadius = -1;
         }

      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
   };
   /**
    * Stores the cylinder surface area and tries to solve for radius or height. Empty text resets
    * it to -1 so it no longer counts as known.
    */
   private final TextWatcher cylinderAreaWatcher = new TextWatcher() {

      public void onTextChanged(CharSequence s, int start, int before,
            int count) {
         if (s != null && s.length() != 0) {
            try {
               double val = Double.parseDouble(s.toString());
               cyArea = val;
               calCylinderByArea(val);

            } catch (NumberFormatException e) {
            }
         } else {
            cyArea = -1;
         }

      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
   };

   /**
    * Stores the cylinder height, or -1 when cleared, and then tries to solve for radius or area.
    */
   private final TextWatcher cylinderHeightWatcher = new TextWatcher() {

      public void onTextChanged(CharSequence s, int start, int before,
            int count) {
         if (s != null && s.length() != 0) {
            try {
               double val = Double.parseDouble(s.toString());
               cyHeight = val;
               calCylinderByHeight(val);

            } catch (NumberFormatException e) {
            }
         } else {
            cyHeight = -1;
         }

      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
   };

   /**
    * Stores the cylinder radius, or -1 when cleared, and then tries to solve for height or area.
    */
   private final TextWatcher cylinderRadiusWatcher = new TextWatcher() {

      public void onTextChanged(CharSequence s, int start, int before,
            int count) {
         if (s != null && s.length() != 0) {
            try {
               double val = Double.parseDouble(s.toString());
               cyRadius = val;
               calCylinderByRadius(val);

            } catch (NumberFormatException e) {
            }
         } else {
            cyRadius = -1;
         }

      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
   };
   /**
    * The five accordion panels in the order initGeometry adds them. hideAllLayouts and
    * hideOtherLayouts walk this list, so a panel left out of it is never collapsed by those
    * methods.
    */
   private final List<LinearLayout> geometryPanelList = new ArrayList<LinearLayout>();
   /**
    * Stores the sphere area and recomputes from it alone. The sphere calculations take the passed
    * value and do not read the stored fields.
    */
   private final TextWatcher sphereAreaWatcher = new TextWatcher() {

      public void onTextChanged(CharSequence s, int start, int before,
            int count) {
         if (s != null && s.length() != 0) {
            try {
               double val = Double.parseDouble(s.toString());
               sArea = val;
               calSphereByArea(val);

            } catch (NumberFormatException e) {
            }
         } else {
            sArea = -1;
         }

      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
   };

   private final TextWatcher sphereDiameterWatcher = new TextWatcher() {

      public void onTextChanged(CharSequence s, int start, int before,
            int count) {
         if (s != null && s.length() != 0) {
            try {
               double val = Double.parseDouble(s.toString());
               sDiameter = val;
               calSphereByDiameter(val);

            } catch (NumberFormatException e) {
            }
         } else {
            sDiameter = -1;
         }

      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
   };
   private final TextWatcher sphereRadiusWatcher = new TextWatcher() {

      public void onTextChanged(CharSequence s, int start, int before,
            int count) {
         if (s != null && s.length() != 0) {
            try {
               double val = Double.parseDouble(s.toString());
               sRadius = val;
               calSphereByRadius(val);

            } catch (NumberFormatException e) {
            }
         } else {
            sRadius = -1;
         }

      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
   };
   private final TextWatcher sphereVolumeWatcher = new TextWatcher() {

      public void onTextChanged(CharSequence s, int start, int before,
            int count) {
         if (s != null && s.length() != 0) {
            try {
               double val = Double.parseDouble(s.toString());
               sVolume = val;
               calSphereByVolume(val);

            } catch (NumberFormatException e) {
            }
         } else {
            sVolume = -1;
         }

      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
   };

   /**
    * Stores the triangle area and solves for base or height when exactly one of them is still
    * empty. Clearing the field resets the area to -1.
    */
   private final TextWatcher triangleAreaWatcher = new TextWatcher() {

      public void onTextChanged(CharSequence s, int start, int before,
            int count) {
         if (s != null && s.length() != 0) {
            try {
               double val = Double.parseDouble(s.toString());
               tArea = val;
               calTriangleByArea(val);

            } catch (NumberFormatException e) {
            }
         } else {
            tArea = -1;
         }

      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
   };

   private final TextWatcher triangleHeightWatcher = new TextWatcher() {

      public void onTextChanged(CharSequence s, int start, int before,
            int count) {
         if (s != null && s.length() != 0) {
            try {
               double val = Double.parseDouble(s.toString());
               tHeight = val;
               calTriangleByHeight(val);

            } catch (NumberFormatException e) {
            }
         } else {
            tHeight = -1;
         }

      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
   };

   private final TextWatcher triangleBaseWatcher = new TextWatcher() {

      public void onTextChanged(CharSequence s, int start, int before,
            int count) {
         if (s != null && s.length() != 0) {
            try {
               double val = Double.parseDouble(s.toString());
               tBase = val;
               calTriangleByBase(val);

            } catch (NumberFormatException e) {
            }
         } else {
            tBase = -1;
         }

      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
   };
   
   /**
    * Passes the geometry layout resource to BaseActivity; the view ids looked up in initGeometry
    * come from that layout.
    */
   public GeometryActivity()
   {
      super(R.layout.geometry);
   }


	/**
	 * Back navigation is delegated to BaseActivity.navigateBack.
	 */
	@Override
     public void doOnBackPressed()
     {
     	super.navigateBack();     	
     }
	
	/**
	 * Sets every registered panel to GONE. It does not change the expand or collapse icons on the
	 * buttons.
	 */
	public void hideAllLayouts() {
		int size = geometryPanelList.size();
		for (int i = 0; i < size; i++) {
			LinearLayout geometryPanel = geometryPanelList.get(i);
			geometryPanel.setVisibility(View.GONE);
		}

	}

	/**
	 * Opens currentLayout and closes every other registered panel, setting the collapse icon on
	 * the clicked button and the expand icon on the others. Identity comparison (!=) is used
	 * because each panel object appears in the list once.
	 */
	public void hideOtherLayouts(LinearLayout currentLayout, int buttonClicked) {
		int size = geometryPanelList.size();
		for (int i = 0; i < size; i++) {
			LinearLayout geometryPanel = geometryPanelList.get(i);
			if (geometryPanel != currentLayout) {
				geometryPanel.setVisibility(View.GONE);
				// The expand icon goes on the first child of the closed panel's parent, taken to
				// be that panel's header button.
				changeToExpand(getSibling(geometryPanel));

			} else {
				currentLayout.setVisibility(View.VISIBLE);
				changeToCollapse(buttonClicked);

			}
		}

	}

	/**
	 * initGeometry looks up views by id, so it runs after super.onCreate. The banner setup calls
	 * follow and target the geometry_adlayout container.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initGeometry();
		createAdSenseBannerFullScreen(this);
		createAdSenseBanner(R.id.geometry_adlayout);
	}

	/**
	 * Walks the view tree recursively. Every view that is not an EditText, containers included,
	 * gets a touch listener that hides the soft keyboard. This lets the user dismiss the keyboard
	 * by tapping outside a text field.
	 */
	public void setupUI(View view) {

		// Set up touch listener for non-text box views to hide keyboard.
		if (!(view instanceof EditText)) {

			view.setOnTouchListener(new View.OnTouchListener() {

				public boolean onTouch(View v, MotionEvent event) {
					hideSoftKeyboard(GeometryActivity.this);
					// Returning false leaves the touch event unconsumed, so buttons and other
					// views still receive their normal clicks.
					return false;
				}

			});
		}

		// If a layout container, iterate over children and seed recursion.
		if (view instanceof ViewGroup) {

			// Each child is processed the same way, so nested layouts at any depth get the
			// listener.
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {

				View innerView = ((ViewGroup) view).getChildAt(i);

				setupUI(innerView);
			}
		}
	}

	/**
	 * Shows the circle tips from an inflated layout rather than an HTML message. The Close button
	 * has an empty listener because an AlertDialog button dismisses the dialog on its own.
	 */
	@SuppressLint("NewApi")
	public void showCircleInfo(View view) {
		// Dialog Building
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Tips - Circle");
		LayoutInflater li = getLayoutInflater();
		// The view is inflated with no parent because the dialog adds it through setView.
		View v = li.inflate(R.layout.circleinfo, null);
		builder.setView(v);
		builder.setPositiveButton("Close",
				new android.content.DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
					}
				});
		// Show alert dialog
		AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}

	/**
	 * Builds the cone formula text as coloured HTML fragments joined by Commons.doublelineBreak
	 * and shows it in a dialog with an OK button that only dismisses it.
	 */
	public void showConeInfo(View view) {
		// Dialog Building
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setTitle("Tips - Cone");
		// The numeric character references render as the pi and square-root signs once
		// Html.fromHtml parses the text.
		String alertText = Commons.getColoredText(
				"Surface Area = <strong>&#960r(r+&#8730(h<sup>2</sup>+r<sup>2"
						+ "</sup>))</strong>", MESSAGE_TEXT_COLOR);
		alertText += Commons.doublelineBreak
				+ Commons
						.getColoredText(
								"Lateral Surface Area = <strong>&#960r(&#8730(h<sup>2</sup>+r<"
										+ "sup>2</sup>))</strong>",
								MESSAGE_TEXT_COLOR);
		alertText += Commons.doublelineBreak
				+ Commons.getColoredText(
						"Slant Height = <strong>&#8730(h<sup>2</sup>+r<sup>2"
								+ "</sup>)</strong>", MESSAGE_TEXT_COLOR);
		alertText += Commons.doublelineBreak
				+ Commons.getColoredText("Volume = <strong>(1/3)&#960r<sup>2"
						+ "</sup>h</strong>", MESSAGE_TEXT_COLOR);
		// The message must go through Html.fromHtml, or the tags and character references would
		// appear as literal text.
		alertDialog.setMessage(Html.fromHtml(alertText));
		alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK",
				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
					}
				});

		// Showing Alert Message
		alertDialog.show();
	}

	/**
	 * Cylinder tips dialog built the same way as the cone dialog, showing surface area and volume
	 * formulas.
	 */
	public void showCylinderInfo(View view) {
		// Dialog Building
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setTitle("Tips - Cylinder");
		String alertText = Commons.getColoredText(
				"Surface Area = <strong>2&#960rh + 2&#960r<sup>2</sup>"
						+ "</strong>", MESSAGE_TEXT_COLOR);
		alertText += Commons.doublelineBreak
				+ Commons.getColoredText("Volume = <strong>&#960r<sup>2</sup>h"
						+ "</strong>", MESSAGE_TEXT_COLOR);
		alertDialog.setMessage(Html.fromHtml(alertText));
		alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK",
				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
					}
				});

		// Showing Alert Message
		alertDialog.show();
	}

	/**
	 * Sphere tips dialog built the same way, showing surface area and volume formulas.
	 */
	public void showSphereInfo(View view) {
		// Dialog Building
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setTitle("Tips - Sphere");
		String alertText = Commons.getColoredText(
				"Surface Area = <strong>4&#960r<sup>2</sup></strong>",
				MESSAGE_TEXT_COLOR);
		alertText += Commons.doublelineBreak
				+ Commons.getColoredText("Volume = <strong>(4/3)&#960r<sup>3</"
						+ "sup></strong>", MESSAGE_TEXT_COLOR);
		alertDialog.setMessage(Html.fromHtml(alertText));
		alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK",
				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
					}
				});

		// Showing Alert Message
		alertDialog.show();
	}

	/**
	 * Puts the collapse icon on the left of the button with this id. Only a Button id works here
	 * because of the cast.
	 */
	protected void changeToCollapse(int buttonClicked) {
		((Button) this.findViewById(buttonClicked)).setCompoundDrawablesWithIntrinsicBounds(
				R.drawable.collapse, 0, 0, 0);
	}

	protected void changeToExpand(int buttonClicked) {
		((Button) this.findViewById(buttonClicked)).setCompoundDrawablesWithIntrinsicBounds(
				R.drawable.expand, 0, 0, 0);
	}

	/**
	 * Inverts A = pi r squared. For example, area pi gives radius 1, diameter 2 and circumference
	 * 2 pi, shown as 6.283. A negative area makes sqrt return NaN, and NaN is passed straight
	 * through to the display.
	 */
	private void calCircleByArea(double area) {
		double radius, circum, diameter;
		radius = Math.sqrt(area / Math.PI);
		diameter = 2 * radius;
		circum = 2 * radius * Math.PI;
		showCircleResult(area, circum, radius, diameter);
	}

	/**
	 * Derives radius as half the diameter, then area and circumference from that radius.
	 */
	private void calCircleByDiameter(double diameter) {
		double radius, circum, area;
		radius = diameter / 2;
		area = radius * radius * Math.PI;
		circum = 2 * radius * Math.PI;
		showCircleResult(area, circum, radius, diameter);
	}

	/**
	 * Inverts C = 2 pi r; for example, a circumference of 2 pi gives radius 1 and area pi. The
	 * entered value is shown unchanged as the circumference.
	 */
	private void calCircleByPerimeter(double perimeter) {
		double radius, area, diameter;
		radius = perimeter / (Math.PI * 2);
		area = radius * radius * Math.PI;
		diameter = 2 * radius;
		showCircleResult(area, perimeter, radius, diameter);
	}

	/**
	 * Computes area, diameter and circumference directly from the radius.
	 */
	private void calCircleByRadius(double radius) {
		double area, circum, diameter;
		area = radius * radius * Math.PI;
		diameter = 2 * radius;
		circum = 2 * radius * Math.PI;
		showCircleResult(area, circum, radius, diameter);
	}

	/**
	 * Needs the stored radius. With r = 3 and h = 4 it gives slant height 5, total area pi*3*(3+5)
	 * = 75.398, lateral area 15 pi = 47.124 and volume 12 pi = 37.699.
	 */
	private void calConeByHeight(double height) {
		double area, slantHeight, lSurfaceArea, volume;
		// With no radius entered yet, nothing is drawn and the old result stays on screen.
		if (coRadius != -1.0) {
			slantHeight = Math.sqrt((height * height) + (coRadius * coRadius));
			area = Math.PI * coRadius * (coRadius + slantHeight);
			lSurfaceArea = Math.PI * coRadius * slantHeight;
			volume = Math.PI * coRadius * coRadius * height / 3;
			showConeResult(area, lSurfaceArea, slantHeight, volume);
		}
	}

	/**
	 * Mirror of calConeByHeight: same formulas, using the stored height with the new radius, and
	 * nothing happens until a height has been entered.
	 */
	private void calConeByRadius(double radius) {
		double area, slantHeight, lSurfaceArea, volume;
		if (coheight != -1.0) {
			slantHeight = Math.sqrt((coheight * coheight) + (radius * radius));
			area = Math.PI * radius * (radius + slantHeight);
			lSurfaceArea = Math.PI * radius * slantHeight;
			volume = Math.PI * radius * radius * coheight / 3;
			showConeResult(area, lSurfaceArea, slantHeight, volume);
		}
	}

	/**
	 * Surface area A = 2 pi r squared + 2 pi r h. The known value decides what is solved for. When
	 * both radius and height are already set, or both are empty, neither branch runs and the
	 * display is unchanged.
	 */
	private void calCylinderByArea(double area) {
		double radius, height;
		if (cyRadius == -1 && cyHeight != -1) { // solve for radius
			// Dividing the area formula by 2 pi gives r squared + h r - A/(2 pi) = 0, a quadratic
			// in r with a = 1, b = h, c = -A/(2 pi). For h = 1 and A = 4 pi, c = -2 and r = (-1 +
			// 3)/2 = 1.
			double a = 1, b = cyHeight, c = -area / (2 * Math.PI);
			double x = (-b + Math.sqrt(b * b - 4 * a * c)) / (2 * a);
			// The plus root is taken first. The minus root is used only if the plus root comes out
			// negative.
			if (x < 0) {
				x = (-b - Math.sqrt(b * b - 4 * a * c)) / (2 * a);
			}
			showCylinderResult(area, cyHeight, x);
		} else if (cyHeight == -1 && cyRadius != -1) { // solve for height
			radius = cyRadius;
			height = (area - (2 * Math.PI * radius * radius)) / (2 * Math.PI * radius);
			showCylinderResult(area, height, radius);
		}
	}

	/**
	 * Same two cases as calCylinderByArea, with height as the new value. Either the radius is
	 * solved from the stored area, or the area is computed from the stored radius.
	 */
	private void calCylinderByHeight(double height) {
		double radius, area;
		if (cyRadius == -1 && cyArea != -1) { // solve for radius
			double a = 1, b = height, c = -cyArea / (2 * Math.PI);
			double x = (-b + Math.sqrt(b * b - 4 * a * c)) / (2 * a);
			if (x < 0) {
				x = (-b - Math.sqrt(b * b - 4 * a * c)) / (2 * a);
			}
			showCylinderResult(cyArea, height, x);
		} else if (cyArea == -1 && cyRadius != -1) { // solve for area
			radius = cyRadius;
			// Total area 2 pi r (r + h); for example, r = 1 and h = 1 give 4 pi, shown as 12.566.
			area = (2 * Math.PI * radius) * (radius + height);
			showCylinderResult(area, height, radius);
		}
	}

	/**
	 * With a stored area it solves for height, and with a stored height it computes the area.
	 * Otherwise it does nothing.
	 */
	private void calCylinderByRadius(double radius) {
		double area, height;
		if (cyHeight == -1 && cyArea != -1) { // solve for height
			height = (cyArea - (2 * Math.PI * radius * radius))
					/ (2 * Math.PI * radius);
			showCylinderResult(cyArea, height, radius);
		} else if (cyArea == -1 && cyHeight != -1) { // solve for area
			// Same 2 pi r (h + r) total area as in calCylinderByHeight, using the stored height.
			area = (2 * Math.PI * radius) * (cyHeight + radius);
			showCylinderResult(area, cyHeight, radius);
		}
	}

	/**
	 * Inverts A = 4 pi r squared. For example, an area of 36 pi gives r = 3.
	 */
	private void calSphereByArea(double area) {
		double radius, volume;
		radius = Math.sqrt(area / (4 * Math.PI));
		// A * r / 3 equals (4/3) pi r cubed because A = 4 pi r squared. For r = 3 both area and
		// volume come to 36 pi, about 113.097.
		volume = area * radius / 3;
		showSphereResult(area, volume, radius);
	}

	/**
	 * Halves the diameter, then uses the same area and volume steps as calSphereByRadius.
	 */
	private void calSphereByDiameter(double diameter) {
		double radius, area, volume;
		radius = (diameter / 2);
		area = (4 * Math.PI * radius * radius);
		volume = area * radius / 3;
		showSphereResult(area, volume, radius);
	}

	private void calSphereByRadius(double radius) {
		double area, volume;
		area = (4 * Math.PI * radius * radius);
		volume = area * radius / 3;
		showSphereResult(area, volume, radius);
	}

	/**
	 * Takes the cube root of 3V/(4 pi); for example, V = 36 pi gives 27, so r = 3. Math.pow
	 * returns NaN for a negative base here, so a negative volume yields NaN values.
	 */
	private void calSphereByVolume(double volume) {
		double radius, area;
		radius = Math.pow((3 * volume / (4 * Math.PI)), (1.0 / 3));
		area = 4 * Math.PI * radius * radius;
		showSphereResult(area, volume, radius);
	}

	/**
	 * Uses A = b h / 2 in either direction. For example, area 6 with height 3 gives base 4. If
	 * both base and height are known, or neither is, nothing is shown.
	 */
	private void calTriangleByArea(double area) {
		double height, base;
		if (tBase == -1 && tHeight != -1) {
			base = (2 * area) / tHeight;
			showTriangleResult(area, tHeight, base);
		} else if (tHeight == -1 && tBase != -1) {
			height = (2 * area) / tBase;
			showTriangleResult(area, height, tBase);
		}
	}

	/**
	 * Either computes the area from the stored height, or the height from the stored area,
	 * depending on which one is still -1.
	 */
	private void calTriangleByBase(double base) {
		double height, area;
		if (tArea == -1 && tHeight != -1) {
			area = 0.5 * (tHeight * base);
			showTriangleResult(area, tHeight, base);
		} else if (tHeight == -1 && tArea != -1) {
			height = (2 * tArea) / base;
			showTriangleResult(tArea, height, base);
		}
	}

	/**
	 * Either computes the area from the stored base, or the base from the stored area; 0.5 * base
	 * * height is the area.
	 */
	private void calTriangleByHeight(double height) {
		double area, base;
		if (tArea == -1 && tBase != -1) {
			area = 0.5 * (tBase * height);
			showTriangleResult(area, height, tBase);
		} else if (tBase == -1 && tArea != -1) {
			base = (2 * tArea) / height;
			showTriangleResult(tArea, height, base);
		}
	}

	/**
	 * Returns the id of the first child of the panel's parent, which hideOtherLayouts uses as the
	 * header button's id. The layout must place that Button first in the parent for the later cast
	 * in changeToExpand to succeed.
	 */
	private int getSibling(final LinearLayout geometryPanel) {
		ViewGroup vg = (ViewGroup) geometryPanel.getParent();
		View sibling = vg.getChildAt(0);
		return sibling.getId();
	}

	/**
	 * Collapses a single panel and sets the clicked button back to the expand icon, leaving the
	 * other panels as they are.
	 */
	private void hideThisLayout(LinearLayout geometryPanel, int buttonClicked) {
		geometryPanel.setVisibility(View.GONE);
		changeToExpand(buttonClicked);
	}

	/**
	 * Binds every button, panel, input and result view by id and attaches the listeners. Every
	 * field the handlers use is set here, so it must run once before any user interaction.
	 */
	private void initGeometry() {
		circles = (Button) findViewById(R.id.circle);
		sphere = (Button) findViewById(R.id.sphere);
		cone = (Button) findViewById(R.id.cone);
		triangle = (Button) findViewById(R.id.triangle);
		cylinder = (Button) findViewById(R.id.cylinderbutton);
		circles.setOnClickListener(accordionButtonClickListener);
		sphere.setOnClickListener(accordionButtonClickListener);
		cone.setOnClickListener(accordionButtonClickListener);
		triangle.setOnClickListener(accordionButtonClickListener);
		cylinder.setOnClickListener(accordionButtonClickListener);
		circlePanel = (LinearLayout) findViewById(R.id.circlePanel);
		spherePanel = (LinearLayout) findViewById(R.id.spherePanel);
		trianglePanel = (LinearLayout) findViewById(R.id.trianglePanel);
		conePanel = (LinearLayout) findViewById(R.id.conePanel);
		cylinderPanel = (LinearLayout) findViewById(R.id.cylinderPanel);
		geometryPanelList.add(circlePanel);
		geometryPanelList.add(spherePanel);
		geometryPanelList.add(trianglePanel);
		geometryPanelList.add(conePanel);
		geometryPanelList.add(cylinderPanel);
		// All panels start collapsed. This comes after the list is filled, since hideAllLayouts
		// only touches registered panels.
		hideAllLayouts();

		gCResult = (TextView) findViewById(R.id.gCResult);
		circle_area = (EditText) findViewById(R.id.gCArea);
		circle_area.addTextChangedListener(circleAreaWatcher);
		circle_radius = (EditText) findViewById(R.id.gCRadius);
		circle_radius.addTextChangedListener(circleRadiusWatcher);
		circle_perimeter = (EditText) findViewById(R.id.gCCircum);
		circle_perimeter.addTextChangedListener(circlePerimeterWatcher);
		circle_diameter = (EditText) findViewById(R.id.gCDiameter);
		circle_diameter.addTextChangedListener(circleDiameterWatcher);

		gTResult = (TextView) findViewById(R.id.gTResult);
		triangle_area = (EditText) findViewById(R.id.gTArea);
		triangle_area.addTextChangedListener(triangleAreaWatcher);
		triangle_height = (EditText) findViewById(R.id.gTHeight);
		triangle_height.addTextChangedListener(triangleHeightWatcher);
		triangle_base = (EditText) findViewById(R.id.gTBase);
		triangle_base.addTextChangedListener(triangleBaseWatcher);


		gCyResult = (TextView) findViewById(R.id.gCyResult);
		cylinder_area = (EditText) findViewById(R.id.gCyArea);
		cylinder_area.addTextChangedListener(cylinderAreaWatcher);

		cylinder_height = (EditText) findViewById(R.id.gCyHeight);
		cylinder_height.addTextChangedListener(cylinderHeightWatcher);

		cylinder_radius = (EditText) findViewById(R.id.gCyRadius);
		cylinder_radius.addTextChangedListener(cylinderRadiusWatcher);


		gSResult = (TextView) findViewById(R.id.gSResult);
		sphere_area = (EditText) findViewById(R.id.gSArea);
		sphere_area.addTextChangedListener(sphereAreaWatcher);

		sphere_radius = (EditText) findViewById(R.id.gSRadius);
		sphere_radius.addTextChangedListener(sphereRadiusWatcher);

		sphere_diameter = (EditText) findViewById(R.id.gSDiameter);
		sphere_diameter.addTextChangedListener(sphereDiameterWatcher);

		sphere_volume = (EditText) findViewById(R.id.gSVolume);
		sphere_volume.addTextChangedListener(sphereVolumeWatcher);

		gCoResult = (TextView) findViewById(R.id.gCoResult);
		cone_radius = (EditText) findViewById(R.id.gCoRadius);
		cone_radius.addTextChangedListener(coneRadiusWatcher);

		cone_height = (EditText) findViewById(R.id.gCoHeight);
		cone_height.addTextChangedListener(coneHeightWatcher);


		// Set up touch listener for non-text box views to hide keyboard.
		setupUI(findViewById(R.id.geometry_main_layout));

	}

	/**
	 * Returns true for both INVISIBLE and GONE, so only VISIBLE counts as open.
	 */
	private boolean isPanelInVisible(LinearLayout geometryPanel) {
		boolean isInVisible = false;
		int visibility = geometryPanel.getVisibility();
		if (visibility == View.INVISIBLE || visibility == View.GONE) {
			isInVisible = true;
		}
		return isInVisible;
	}

	/**
	 * Each value is rounded to three decimals by scaling by 1000 and rounding. For example,
	 * 6.28318 becomes 6283 and then 6.283, before Commons.formatIfInt formats it. The lines are
	 * joined as HTML and parsed with Html.fromHtml.
	 */
	private void showCircleResult(double a, double p, double r, double d) {
		String result = "";

		result += AREA + Commons.formatIfInt(Math.round(a * 1000.0) / 1000.0) + Commons.doublelineBreak;
		result += CIRCUMFERENCE + Commons.formatIfInt(Math.round(p * 1000.0) / 1000.0) + Commons.doublelineBreak;
		result += RADIUS + Commons.formatIfInt(Math.round(r * 1000.0) / 1000.0) + Commons.doublelineBreak;
		result += DIAMETER + Commons.formatIfInt(Math.round(d * 1000.0) / 1000.0) + Commons.lineBreak;
		gCResult.setText(Html.fromHtml(result));
	}

	/**
	 * Formats the four cone values with the same three-decimal rounding as the circle result.
	 */
	private void showConeResult(double a, double la, double sl, double v) {
		String result = "";
		result += AREA + Commons.formatIfInt(Math.round(a * 1000.0) / 1000.0)+ Commons.doublelineBreak;
		result += LATERAL_SURFACE_AREA + Commons.formatIfInt(Math.round(la * 1000.0) / 1000.0)+ Commons.doublelineBreak;
		result += SLANT_HEIGHT + Commons.formatIfInt(Math.round(sl * 1000.0) / 1000.0)+ Commons.doublelineBreak;
		result += VOLUME + Commons.formatIfInt(Math.round(v * 1000.0) / 1000.0) + Commons.lineBreak;
		gCoResult.setText(Html.fromHtml(result));
	}

	/**
	 * Lateral area 2 pi r h and volume pi r squared h are computed from the unrounded radius and
	 * height, so rounding is applied only once. For r = 1 and h = 1 that shows 6.283 and 3.142.
	 */
	private void showCylinderResult(double a, double h, double r) {
		double lsa = 2 * Math.PI * r * h;
		double v = Math.PI * r * r * h;
		double lA = Math.round(1000.0 * a) / 1000.0;
		double lR = Math.round(1000.0 * r) / 1000.0;
		double lH = Math.round(1000.0 * h) / 1000.0;
		lsa = (Math.round(1000.0 * lsa) / 1000.0);
		v = (Math.round(1000.0 * v) / 1000.0);
		String result = "";
		result += SURFACE_AREA + lA+ Commons.doublelineBreak;
		result += LATERAL_SURFACE_AREA + Commons.formatIfInt(lsa)+ Commons.doublelineBreak;
		result += VOLUME + Commons.formatIfInt(v)+ Commons.doublelineBreak;
		result += RADIUS + Commons.formatIfInt(lR)+ Commons.doublelineBreak;
		result += HEIGHT + Commons.formatIfInt(lH)+ Commons.lineBreak;
		gCyResult.setText(Html.fromHtml(result));
	}

	/**
	 * Formats the sphere area, volume and radius, each rounded to three decimals.
	 */
	private void showSphereResult(double a, double v, double r) {
		String result = "";
		result += AREA + Commons.formatIfInt(Math.round(a * 1000.0) / 1000.0)+ Commons.doublelineBreak;
		result += VOLUME + Commons.formatIfInt(Math.round(v * 1000.0) / 1000.0) + Commons.doublelineBreak;
		result += RADIUS + Commons.formatIfInt(Math.round(r * 1000.0) / 1000.0) + Commons.doublelineBreak;
		// The diameter is twice the already-rounded radius. For example, r = 1.2345 rounds to
		// 1.235 and the diameter shows 2.47.
		result += DIAMETER + Commons.formatIfInt(2 * (Math.round(r * 1000.0) / 1000.0)) + Commons.lineBreak;
		gSResult.setText(Html.fromHtml(result));
	}

	/**
	 * Formats the triangle area, base and height, each rounded to three decimals.
	 */
	private void showTriangleResult(double a, double h, double b) {
		String result = "";
		result += AREA + Commons.formatIfInt(Math.round(a * 1000.0) / 1000.0)+ Commons.doublelineBreak;
		result += BASE + Commons.formatIfInt(Math.round(b * 1000.0) / 1000.0)+ Commons.doublelineBreak;
		result += HEIGHT + Commons.formatIfInt(Math.round(h * 1000.0) / 1000.0)+ Commons.doublelineBreak;
		gTResult.setText(Html.fromHtml(result));
	}

	/**
	 * Hides the keyboard through the focused view's window token, and does nothing when no view
	 * has focus.
	 */
	public static void hideSoftKeyboard(Activity activity) {
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Activity.INPUT_METHOD_SERVICE);
		View focused = activity.getCurrentFocus();
		if (focused != null) {
			imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
		}
	}

}
