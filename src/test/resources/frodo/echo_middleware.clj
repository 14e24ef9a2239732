(ns frodo.echo-middleware
  (:require [clojure.tools.nrepl.middleware :refer [set-descriptor!]]
            [clojure.tools.nrepl.misc :refer [response-for]]
            [clojure.tools.nrepl.transport :as t]))

(defn wrap-echo
  "Answers the op \"echo\" with its :text."
  [handler]
  (fn [{:keys [op transport text] :as msg}]
    (if (= op "echo")
      (t/send transport (response-for msg :status :done :echo text))
      (handler msg))))

(set-descriptor! #'wrap-echo {:handles {"echo" {}}})
