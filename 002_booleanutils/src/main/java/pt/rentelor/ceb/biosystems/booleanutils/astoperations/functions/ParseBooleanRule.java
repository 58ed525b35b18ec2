/*
 * Turns a boolean rule string into a syntax tree through a single parser held in a static field,
 * and simplifies it back to text. simplifyRule first resets log4j to log to a file, then parses
 * the rule, copies the tree and simplifies the copy.
 */
package pt.rentelor.ceb.biosystems.booleanutils.astoperations.functions;

import java.io.StringReader;
import java.util.Properties;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

import pt.rentelor.ceb.biosystems.booleanutils.parser.BooleanRulesParser;
import pt.rentelor.ceb.biosystems.booleanutils.parser.ParseException;
import pt.rentelor.ceb.biosystems.mew.utilities.math.language.mathboolean.DataTypeEnum;
import pt.rentelor.ceb.biosystems.mew.utilities.math.language.mathboolean.IValue;

public class ParseBooleanRule {
	
	/**
	 * Parser for boolean rules
	 */
	protected static BooleanRulesParser parser = null;

    /**
     * The logger is named after the simple class name, which is what %c{1} prints in the log
     * layout.
     */
    static Logger logger = Logger.getLogger(ParseBooleanRule.class.getSimpleName());

    /**
     * Parses a boolean and creates an Abstract Syntax Tree
     * @param rule
     * @return
     */
    public static AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> parseBooleanRule(String rule) {  	
    	
		// The first call builds the parser around the rule, and later calls reinitialise that same
		// static parser on new input. Every parse therefore replaces the input of the previous
		// one.
		if(parser == null)
			parser = new BooleanRulesParser(new StringReader(rule));
		else BooleanRulesParser.ReInit(new StringReader(rule));

		AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> ast = null;
		
		// A ParseException is printed and swallowed, so a rule with a syntax error returns null.
		try{
			ast = BooleanRulesParser.start();
		}catch(ParseException e){
			e.printStackTrace();
		}

		return ast;
    }

    /**
     * given a boolean rule in surce tree grammar trsnslates it and simplifies the rule returning it as 
     * source tree boolean rule
     * @param rule
     * @return the simplified rule, or null if the rule does not parse
     */
    public static String simplifyRule(String rule){
    	
    	// Every call clears the whole log4j configuration and logs at DEBUG to Simplify_rule.log,
    	// appending to any existing file.
    	initialiseLogger("Simplify_rule.log","DEBUG");
    	
    	logger.debug("\nOriginal rule: "+rule+"\n");
    	
    	AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> ast = parseBooleanRule(rule);
    	if(ast == null)
    		return null;
    	
    	// Simplification runs on the copy, and the cast requires getCopyNode to return an
    	// AbstractSyntaxTreeNodemod.
    	AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> mod = (AbstractSyntaxTreeNodemod<DataTypeEnum, IValue>) ast.getCopyNode();
    	
    	String simplified = mod.simplifynode().toString();
    	
    	logger.debug("\nSimplified Rule: "+simplified+"\n");
    	
    	return simplified;
    }
    
    public static void initialiseLogger(String savetofile, String loglevel) {
		Properties props = getLogProperties(loglevel,savetofile);
		// The reset removes every appender configured before, so only the file appender from
		// getLogProperties stays active.
		LogManager.resetConfiguration();
		PropertyConfigurator.configure(props);			
	}
    
    public static Properties getLogProperties(String loglevel, String savefile){
		Properties logprops = new Properties();
		
		// The root logger gets the given level and the single appender fileLog.
		logprops.put("log4j.rootLogger", loglevel+",fileLog");
		logprops.put("log4j.appender.fileLog",  "org.apache.log4j.RollingFileAppender");
		logprops.put("log4j.appender.fileLog.File", savefile);
		logprops.put("log4j.appender.fileLog.Append",  "true");
		logprops.put("log4j.appender.fileLog.layout",  "org.apache.log4j.PatternLayout");
		// Each entry is written as the date and time to milliseconds, the logger's last name part
		// and the message, one per line.
		logprops.put("log4j.appender.fileLog.layout.conversionPattern",  "%d{dd/MMM/yyyy HH:mm:ss,SSS}- %c{1}: %m%n");
	
		return logprops;
	}
}
