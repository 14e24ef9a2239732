(ns frodo.main
  (:require [frodo.nrepl :refer [start-nrepl!]]))

(defn -main
  "Serves nREPL on the port given as the one argument, or on a free port without one."
  [& [port]]
  (start-nrepl! {:port (when port (Long/parseLong port))}))
