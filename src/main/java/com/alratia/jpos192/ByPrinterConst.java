package com.alratia.jpos192;

/**
 * Codes shared by DirectIO calls and DirectIO events. A value is unique only within its own group.
 * PTR_DI_DUMMY, PTR_DI_BMP_NORMAL, PTR_DI_FILTER_NONE and PTR_DI_SLIP_FRONT_SIDE are all 0.
 * PTR_DI_SET_BITMAP_MODE and PTR_DIE_SET_BITMAP_MODE are both 110. So a number can only be read
 * together with the command or event field it travels in. PTR_DI_BMP_RASTER and PTR_DI_BMP_LUSTER
 * share the value 2, so a receiver gets the same number for either of them.
 */
public interface ByPrinterConst {

	// DirectIO command
	/** print receipt image data / DirectIO command */
	int			PTR_DI_OUTPUT_NORMAL = 100;
	/** print image data immediately / DirectIO command */
	int			PTR_DI_OUTPUT_REALTIME = 101;
	/**
	 * set bitmap mode / DirectIO command
	 */
	int			PTR_DI_SET_BITMAP_MODE = 110;
	/**
	 * set bitmap printing type(journal or receipt) / DirectIO command
	 */
	int			PTR_DI_SET_BITMAP_PRINTING_TYPE = 111;
	/**
	 * set color type to be printed / DirectIO command
	 */
	int			PTR_DI_SET_COLOR = 112;
	/**
	 * set value of 1st threshold / DirectIO command
	 */
	int			PTR_DI_SET_COLOR1_THRESHOLD = 113;
	/**
	 * set value of 2nd threshold / DirectIO command
	 */
	int			PTR_DI_SET_COLOR2_THRESHOLD = 114;
	/**
	 * set no-printing(unprintable) color / DirectIO command
	 */
	int			PTR_DI_FILTER_COLOR = 115;
	/**
	 * delete NV-image(s) / DirectIO command
	 */
	int			PTR_DI_DELETE_NVIMAGE = 116;
	/**
	 * select slip line(line specified by engravings) / DirectIO command
	 */
	int			PTR_DI_SELECT_SLIP = 120;
	/**
	 * change slip side(front or reverse) / DirectIO command
	 */
	int			PTR_DI_SLIP_CHANGE_SIDE = 121;
	/**
	 * remove label automatically / DirectIO command
	 */
	int			PTR_DI_LABEL_REMOVE = 200;
	/**
	 * set label printing mode / DirectIO command
	 */
	int			PTR_DI_LABEL_SET_PRINT_MODE = 201;
	/**
	 * set label counting mode / DirectIO command
	 */
	int			PTR_DI_LABEL_SET_COUNT_MODE = 202;
	/**
	 * print count / DirectIO command
	 */
	int			PTR_DI_LABEL_PRINT_COUNT = 203;
	/**
	 * set label count value / DirectIO command
	 */
	int			PTR_DI_LABEL_SET_COUNT_VALUE = 204;
	/**
	 * recover error flag and device / DirectIO command
	 */
	int			PTR_DI_RECOVER_ERROR = 300;
	/**
	 * hardware reset / DirectIO command
	 */
	int			PTR_DI_HARDWARE_RESET = 301;
	/**
	 * set delayed cut mode / DirectIO command
	 */
	int			PTR_DI_DELAYED_CUT = 500;
	/**
	 * set code type of bar code / DirectIO command
	 */
	int			PTR_DI_CODE128_TYPE = 800;
	/**
	 * set character(s) of bar code / DirectIO command
	 */
	int			PTR_DI_SET_BAR_CODE_DATA	= 801;
	/**
	 * set emphasis/ DirectIO command
	 */
	int			PTR_DI_SLIP_EMPHASIS = 900;
	/**
	 * ring buzzer / DirectIO command
	 */
	int			PTR_DI_RING_BUZZER = 1000;
	/**
	 * get battery status / DirectIO command
	 */
	int			PTR_DI_GET_BATTERY_STATUS	= 1100;

	//arguments of DirectIO
	/** dummy / argument of DirectIO */
	int			PTR_DI_DUMMY = 0;
	/**
	 * rotation value / argument of DirectIO
	 */
	int			PTR_DI_ROTATE = 1;
	/**
	 * TRUE : set immediate cut mode; FALSE : set delayed cut mode / argument
	 * of DirectIO
	 */
	int			PTR_DI_TRANSACTION = 2;

	//Bitmap Mode
	/**
	 * normal mode / bitmap mode of DirectIO
	 */
	int			PTR_DI_BMP_NORMAL = 0;
	/**
	 * downloading mode / bitmap mode of DirectIO
	 */
	int			PTR_DI_BMP_DOWNLOAD = 1;
	/**
	 * raster mode / bitmap mode of DirectIO
	 */
	int			PTR_DI_BMP_RASTER = 2;
	/**
	 * luster mode / bitmap mode of DirectIO
	 */
	int			PTR_DI_BMP_LUSTER = 2;

	//Colored Bitmap Printing Type
	/**
	 * no printing mode / colored bitmap printing type of DirectIO
	 */
	int			PTR_DI_BMP_NONE = 0;
	/**
	 * halftone printing mode / colored bitmap printing type of DirectIO
	 */
	int			PTR_DI_BMP_HALFTONE = 1;
	/**
	 * 2color printing mode / colored bitmap printing type of DirectIO
	 */
	int			PTR_DI_BMP_2COLOR = 2;

	//Color
	/**
	 * red color / color of DirectIO
	 */
	int			PTR_DI_BMP_RED = 0x00FF0000;
	/**
	 * green color / color of DirectIO
	 */
	int			PTR_DI_BMP_GREEN = 0x0000FF00;
	/**
	 * blue color / color of DirectIO
	 */
	int			PTR_DI_BMP_BLUE = 0x000000FF;

	//Color Filtering
	/**
	 * no filtering(ordinary 3-color) / color filtering of DirectIO
	 */
	int			PTR_DI_FILTER_NONE = 0;
	/**
	 * filtering red color / color filtering of DirectIO
	 */
	int			PTR_DI_FILTER_REDUCTION1 = 1;
	/**
	 * filtering green color / color filtering of DirectIO
	 */
	int			PTR_DI_FILTER_REDUCTION2 = 2;
	/**
	 * filtering blue color / color filtering of DirectIO
	 */
	int			PTR_DI_FILTER_REDUCTION3 = 3;

	//Delete mode
	/**
	 * delete all NV images / delete mode of DirectIO
	 */
	int			PTR_DI_DELETE_ALL = -1;

	//Label print Mode
	/**
	 * filling up with spaces from right / label print mode of DirectIO
	 */
	int			PTR_DI_LABEL_RIGHT_SPACE = 0;
	/**
	 * filling up with zeroes from right / label print mode of DirectIO
	 */
	int			PTR_DI_LABEL_RIGHT_ZERO	 = 1;
	/**
	 * filling up with spaces from left / label print mode of DirectIO
	 */
	int			PTR_DI_LABEL_LEFT_SPACE	 = 2;

	//Select SLIP
	/**
	 * slip station / of DirectIO
	 */
	int			PTR_DI_SLIP_FULLSLIP = 0;
	/**
	 * validation station / of DirectIO
	 */
	int			PTR_DI_SLIP_VALIDATION = 1;

	//Slip Side
	/**
	 * front side / slip side of DirectIO
	 */
	int			PTR_DI_SLIP_FRONT_SIDE = 0;
	/**
	 * reverse side / slip side of DirectIO
	 */
	int			PTR_DI_SLIP_REVERSE_SIDE = 1;

	//Barcode Type
	/**
	 * Code A / barcode type of DirectIO
	 */
	int			PTR_DI_CODE_A = 0;
	/**
	 * Code B / barcode type of DirectIO
	 */
	int			PTR_DI_CODE_B = 1;
	/**
	 * Code C / barcode type of DirectIO
	 */
	int			PTR_DI_CODE_C = 2;
	
	//Emphasis
	/**
	 * disable emphasis / emphasis of DirectIO
	 */
	int			PTR_DI_DISABLE_EMPHASIS = 0;
	/**
	 * enable emphasis / emphasis of DirectIO
	 */
	int			PTR_DI_ENABLE_EMPHASIS = 1;
	
	//Power Status
	/**
	 * DirectIO Parameter when Printer is powered by AC
	 */
	int			PTR_DI_POWERED_BY_AC = 256;
	/**
	 * DirectIO parameter when Printer is powered by Battery
	 */
	int			PTR_DI_POWERED_BY_BATTERY = 512;

	//Battery Power Status
	int			PTR_DI_BATTERY_FULL			= 0x0010; //bit4
	/**
	 * Each battery value is a single bit, from FULL at bit 4 down to REMOVED at bit 0. Test them
	 * with a mask, not with equality: for a status of 0x0018, status & PTR_DI_BATTERY_MIDDLE is
	 * 0x0008, which is non-zero. The power values 256 (bit 8) and 512 (bit 9) lie above all five
	 * bits and never overlap them.
	 */
	int			PTR_DI_BATTERY_MIDDLE		= 0x0008; //bit3
	int			PTR_DI_BATTERY_NEAR_EMPTY	= 0x0004; //bit2
	int			PTR_DI_BATTERY_CLOSE_EMPTY	= 0x0002; //bit1
	/**
	 * A status with none of the five low bits set matches no battery value.
	 */
	int			PTR_DI_BATTERY_REMOVED		= 0x0001; //bit0

	/**
	 * response data type of Direct event / subType of DirectIOEvent
	 */
	int			PTR_DIE_RESPONSE = 0;
	/**
	 * set bitmap mode / subType of DirectIOEvent
	 */
	int			PTR_DIE_SET_BITMAP_MODE	= 110;

	//Journal Station Paper End/Label Remove OK
	/**
	 * label removal / subType of DirectIOEvent
	 */
	int			PTR_DIE_LABEL_REMOVAL = 601;
	/**
	 * label removal OK / subType of DirectIOEvent
	 */
	int			PTR_DIE_LABEL_REMOVE_OK	= 602;
	/**
	 * button operation / subType of DirectIOEvent
	 */
	int			PTR_DIE_BUTTON_OPERATION = 603;
	/**
	 * label jam / subType of DirectIOEvent
	 */
	int			PTR_DIE_LABEL_JAM = 604;

	/** DLL memory / DLL error */
	int			PTR_DIE_MEMORY		= 1;
	/** VRAM / DLL error */
	int			PTR_DIE_VRAM		= 2;
	/** NVRAM / DLL error */
	int			PTR_DIE_NVRAM		= 3;

	//Extended ASB Parameter
	/**
	 * Unrecoverable error / Extended ASB
	 */
	int			JPOS_EPTR_UNRECOVERABLE	   = 5001;
	/**
	 * Cutter error / Extended ASB
	 */
	int			JPOS_EPTR_CUTTER		   = 5002;
	/**
	 * Mechanical error / Extended ASB
	 */
	int			JPOS_EPTR_MECHANICAL	   = 5003;
	/**
	 * Overheat / Extended ASB
	 */
	int			JPOS_EPTR_OVERHEAT		   = 5004;
	/**
	 * Automatical recovering / Extended ASB
	 */
	int			JPOS_EPTR_AUTOMATICAL	   = 5005;
	/**
	 * Power off and on / Extended ASB
	 */
	int			JPOS_EPTR_POWER_OFF_ON	   = 5006;
	/**
	 * Reset button / Extended ASB
	 */
	int			JPOS_EPTR_RESET			   = 5007;
	/**
	 * Power switch off / Extended ASB
	 */
	int			JPOS_EPTR_POWER_OFF		   = 5008;
	/**
	 * Cover open / Extended ASB
	 */
	int			JPOS_EPTR_COVER_OPEN2	   = 5009;
	/**
	 * Paper empty / Extended ASB
	 */
	int			JPOS_EPTR_PAPER_EMPTY	   = 5010;
	/**
	 * Button Operation / Extended ASB
	 */
	int			JPOS_EPTR_BUTTON_OPERATION = 5011;
	/**
	 * Remove Button / Extended ASB
	 */
	int			JPOS_EPTR_REMOVE_BUTTON	= 5012;
}
